/*
 * Works as a magnifier. onViewCreated either reports that there is no camera, opens the camera, or
 * asks for permission; the permission answer then opens the camera or shows a refusal. openCamera
 * keeps the Camera in a field, ties a slider to its zoom steps, and registers for surface
 * callbacks. Those callbacks start and stop the preview, and onDestroyView releases the camera.
 */
package com.tools.camera

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zxwfx.wf.R

/** The magnifier: the first camera's preview, and a slider over the camera's zoom steps. */
@Suppress("DEPRECATION")
class CameraFragment : Fragment(R.layout.tool_camera), SurfaceHolder.Callback {
    private var camera: Camera? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (Camera.getNumberOfCameras() == 0) {
            showMessage(R.string.tool_camera_none)
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults counts as denied.
        if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) openCamera() else showMessage(R.string.tool_camera_denied)
    }

    private fun openCamera() {
        // Id 0 is the first camera.
        val opened = Camera.open(0)
        camera = opened
        val seek = requireView().findViewById<SeekBar>(R.id.tool_seek)
        // The same Parameters object is changed and written back on every slider move, so the
        // other settings are kept.
        val params = opened.parameters
        if (params.isZoomSupported) {
            // The slider runs from 0 to maxZoom, one step per zoom level.
            seek.max = params.maxZoom
            seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                    params.zoom = progress
                    opened.parameters = params
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}

                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        } else {
            seek.visibility = View.GONE
        }
        val holder = requireView().findViewById<SurfaceView>(R.id.tool_preview).holder
        holder.addCallback(this)
        // After a permission grant the surface may already exist, and surfaceCreated will not come.
        if (holder.surface?.isValid == true) surfaceCreated(holder)
    }

    private fun showMessage(textId: Int) {
        // The slider is hidden so only the message remains.
        requireView().findViewById<View>(R.id.tool_seek).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tool_result).setText(textId)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Both calls do nothing while no camera is open.
        camera?.setPreviewDisplay(holder)
        camera?.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Only the preview stops here; the camera stays open until onDestroyView.
        camera?.stopPreview()
    }

    override fun onDestroyView() {
        // The field is cleared after release, so any later surface callback finds null and does
        // nothing.
        camera?.release()
        camera = null
        super.onDestroyView()
    }
}
