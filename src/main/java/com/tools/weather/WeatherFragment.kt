/*
 * Reads a city name and fetches its forecast on a worker thread. The status code and body go back
 * through a main-thread Handler to show(). show() prints the first day in one view and the
 * following days in the other.
 */
package com.tools.weather

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class WeatherFragment : Fragment() {
    /**
     * Carries the worker's result back to the main thread, where the views may be touched.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var todayText: TextView? = null
    private var daysText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tool_weather, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        todayText = view.findViewById(R.id.tool_weather_today)
        daysText = view.findViewById(R.id.tool_weather_days)
        val cityInput = view.findViewById<EditText>(R.id.tool_weather_city)
        view.findViewById<View>(R.id.tool_weather_query).setOnClickListener {
            val city = cityInput.text.toString().trim()
            if (city.isEmpty()) {
                daysText?.text = ""
                todayText?.text = getString(R.string.tool_more_empty)
            } else {
                fetch(city)
            }
        }
    }

    private fun fetch(city: String) {
        // Encoded so that spaces and other characters fit the query; "New York" becomes New+York.
        val address = getString(R.string.weather_url) + "?city=" + URLEncoder.encode(city, "UTF-8")
        Thread {
            // Stays 0 when the connection fails, which show() reports as a failure.
            var code = 0
            var body = ""
            try {
                val connection = URL(address).openConnection() as HttpURLConnection
                code = connection.responseCode
                if (code == HttpURLConnection.HTTP_OK) {
                    // The body is read only for 200; every other code needs just the code.
                    body = connection.inputStream.bufferedReader().use { it.readText() }
                }
                connection.disconnect()
            } catch (e: IOException) {
            }
            mainHandler.post {
                // Skipped once the fragment is detached, since show() reads string resources
                // through it.
                if (isAdded) show(city, code, body)
            }
        }.start()
    }

    private fun show(city: String, code: Int, body: String) {
        daysText?.text = ""
        when (code) {
            HttpURLConnection.HTTP_OK -> {
                val json = JSONObject(body)
                val days = json.getJSONArray("days")
                val today = days.getJSONObject(0)
                todayText?.text = getString(R.string.tool_weather_today, json.getString("city"),
                    today.getString("weather"), today.getString("low"), today.getString("high"))
                // Lists the days after the first, one per line; a reply with one day leaves this
                // empty.
                daysText?.text = (1 until days.length()).joinToString("\n") {
                    val day = days.getJSONObject(it)
                    getString(R.string.tool_weather_day, day.getString("date"), day.getString("weather"),
                        day.getString("low"), day.getString("high"))
                }
            }
            // 404 names the city as not found; every other code, including 0, reports a failure.
            HttpURLConnection.HTTP_NOT_FOUND -> todayText?.text = getString(R.string.tool_weather_not_found, city)
            else -> todayText?.text = getString(R.string.tool_weather_failed)
        }
    }
}
