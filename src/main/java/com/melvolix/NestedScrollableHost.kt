/*
 * Wraps a single child inside a ViewPager2 and, while touches pass through it, decides whether
 * ancestors may intercept the gesture. It never consumes events itself. It records the down
 * position, then on each move weighs the travel since then against the pager's orientation and
 * toggles requestDisallowInterceptTouchEvent on its parent.
 */
package com.melvolix

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.absoluteValue

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    // 记录初始触摸位置
    private var initialX = 0f
    private var initialY = 0f

    // 获取触摸事件的阈值
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // 获取子视图（假设只有一个子视图）
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    // 获取父级 ViewPager2
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the view tree past intermediate containers. It yields null if no ViewPager2
            // ancestor exists, and then handleTouchEvent does nothing.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    // 始终视为子视图可以滚动
    private fun canScrollInDirection(orientation: Int, direction: Float): Boolean {
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        // Returning false lets every event reach the child; only the side effects on ancestor
        // interception matter.
        return false
    }

    // 处理触摸事件
    private fun handleTouchEvent(ev: MotionEvent) {
        val parentViewPager = parentViewPager ?: return // 获取父级 ViewPager2，若为 null 则直接返回

        val orientation = parentViewPager.orientation

        // 如果子视图在两个方向上都不能滚动，则直接返回
        if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) {
            return
        }

        // 处理手指触摸事件
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 手指按下时记录初始触摸位置
            initialX = ev.x
            initialY = ev.y
            // Blocks interception by the ancestors from the start of the gesture until a move past
            // the slop settles the direction.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY

            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 计算滑动距离并根据滑动方向赋予权重
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // 如果滑动距离大于触摸阈值
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // 判断是否为相同方向的滑动
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // 同方向滑动，父级 ViewPager 可以处理
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 不同方向滑动，获取在相应方向上可以滚动的距离
                    val pixelsToScroll = if (isVpHorizontal) dx else dy

                    // 如果不能滚动，则父级 ViewPager 可以处理
                    if (!canScrollInDirection(parentViewPager.orientation, pixelsToScroll)) {
                        // Motion mostly along the pager axis leaves the decision to
                        // canScrollInDirection with the signed distance, and the gesture stays
                        // with the child when that returns true.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // 子视图可以滚动，阻止父级拦截
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
    }
}
