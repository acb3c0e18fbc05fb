@file:JvmName("RxLifecycleUtils")

package app.finish

import android.app.Activity

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * dispose is shared by every subscription to the returned Observable and holds only the most
 * recent one.
 */
fun <T> bindActivityLifecycle(source: Observable<T>, activity: Activity): Observable<T> {
    var dispose: Disposable? = null
    return source
        .doOnLifecycle(
            { d: Disposable -> // 存储订阅对象，稍后检查 Activity 是否销毁时需要取消
                // store the disposable for later checking if the activity was destroyed
                dispose = d
            },
            { doNothing() } // 取消订阅时不做处理 -> nothing to do on dispose
        )
        .doOnNext(
            { disposeIfFinishing(activity, dispose, it) }
        )
        .filter(
            { !activity.disposeIfFinishingFilter(dispose) } // 监听 Activity 的销毁状态
                                                            // observe activity destroyed status
        )
}

// 不做任何处理的函数
// Function that does nothing
internal fun doNothing() {}

/**
 * 处理 Activity 是否已经销毁，如果销毁则取消订阅
 * Handle disposing the disposable if the Activity is finishing
 */
internal fun disposeIfFinishing(activity: Activity, dispose: Disposable?, value: Any?) {
    // Disposes only while the activity is finishing, not when it is destroyed for another reason.
    if (activity.isFinishing) {
        dispose?.dispose()
    }
}

/**
 * 过滤 Activity 已经销毁的事件
 * Filter out events if the Activity is finishing
 */
internal fun Activity.disposeIfFinishingFilter(dispose: Disposable?): Boolean {
    if (isFinishing) {
        dispose?.dispose()
    }
    // Read again after disposing. It tells the caller whether the event should be dropped.
    return isFinishing
}

/**
 * 从 Rx 构造简单延迟订阅的扩展函数
 * Extension function for subscribing with a delay from Rx
 */
fun Activity.subscribeAfterDelay(delay: Long, observer: Observer<Long>) {
    // The timer emits a single 0L after delay seconds. Because of observeOn, the observer is
    // called on the main thread.
    bindActivityLifecycle(Observable.timer(delay, TimeUnit.SECONDS)
        // 绑定到 Android 主线程 -> bind to android main thread
        .observeOn(AndroidSchedulers.mainThread())
        // 在 IO 线程处理任务 -> processing work in io thread
        .subscribeOn(Schedulers.io()), this@subscribeAfterDelay)
        // 订阅并传递结果 -> subscribing with a result
        .subscribe(observer)
}

/**
 * Runs [action] on the main thread once [delay] seconds have passed, through [subscribeAfterDelay].
 */
fun Activity.runAfterDelay(delay: Long, action: Runnable) {
    subscribeAfterDelay(delay, object : Observer<Long> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: Long) {}
        override fun onError(e: Throwable) {}
        override fun onComplete() = action.run()
    })
}

/**
 * 进度条扩展函数
 * Extension function for interval progress tracking
 */
fun Activity.subscribeIntervalProgress(
    tps: Int,
    duration: Long, // 毫秒 -> in milliseconds
    observer: Observer<Double>, // observer 用于接收进度更新
) {
    // tick is the number of steps tps spreads over one second per duration. For tps=10 and
    // duration=500, tick is 20, and emissions 0, 1, 2 give 1.0, 0.95 and 0.9. The value reaches 0
    // at the twentieth emission and goes negative after that, since the interval never completes.
    // The first emission comes one duration after subscribing.
    val tick = tps / (duration / 1000.toDouble()) // tps 除以间隔秒数
    bindActivityLifecycle(
        Observable.interval(duration, TimeUnit.MILLISECONDS) // 每隔 duration 毫秒发射一次
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()),
        this@subscribeIntervalProgress
    ).map {
        (tick - it) / tick // 计算进度 -> return percentage of progress
    }.subscribe(observer) // 订阅并发送进度更新
}
