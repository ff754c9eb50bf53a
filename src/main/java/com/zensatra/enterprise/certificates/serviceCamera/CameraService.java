package com.zensatra.enterprise.certificates.serviceCamera;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

/**
 * Films the candidate with the front camera during a certificate test, with no preview on screen,
 * and takes single photos. Every request answers its ResultReceiver with 0 on success, the file
 * under "recordedVideoPath", or 1 when the camera could not do it.
 */
@SuppressWarnings("deprecation")
public class CameraService extends Service {

    private static final String ACTION_START_RECORDING = "start_recording";
    private static final String ACTION_STOP_RECORDING = "stop_recording";
    private static final String ACTION_TAKE_PICS = "take_pics";
    private static final String EXTRA_RECEIVER = "resultReceiver";
    private static final String RESULT_PATH = "recordedVideoPath";
    private static final int RESULT_OK = 0;
    private static final int RESULT_FAILED = 1;

    private Camera camera;
    private SurfaceTexture surfaceTexture;
    private MediaRecorder mediaRecorder;
    private String videoPath;
    private boolean recording = false;

    public static void startToStartRecording(Context context, ResultReceiver resultReceiver) {
        start(context, ACTION_START_RECORDING, resultReceiver);
    }

    public static void startToStopRecording(Context context, ResultReceiver resultReceiver) {
        start(context, ACTION_STOP_RECORDING, resultReceiver);
    }

    public static void startToTakePics(Context context, ResultReceiver resultReceiver) {
        start(context, ACTION_TAKE_PICS, resultReceiver);
    }

    private static void start(Context context, String action, ResultReceiver resultReceiver) {
        Intent intent = new Intent(context, CameraService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_RECEIVER, resultReceiver);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        ResultReceiver resultReceiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        switch (intent.getAction()) {
            case ACTION_START_RECORDING:
                startRecording(resultReceiver);
                break;
            case ACTION_STOP_RECORDING:
                stopRecording(resultReceiver);
                break;
            case ACTION_TAKE_PICS:
                takePicture(resultReceiver);
                break;
        }
        return START_NOT_STICKY;
    }

    /**
     * Opens the front camera (the first camera when there is none) with a preview into an
     * off-screen texture, which the camera needs before it records or shoots. A device without a
     * camera fails here.
     */
    private void openCamera() throws Exception {
        if (camera != null) {
            return;
        }
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            throw new IllegalStateException("No camera on this device");
        }
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        surfaceTexture = new SurfaceTexture(0);
        camera.setPreviewTexture(surfaceTexture);
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (Exception e) {
                Timber.e(e);
            }
            camera.release();
            camera = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    private File outputFile(String prefix, String suffix) {
        File directory = getExternalFilesDir("certificate");
        if (directory == null) {
            directory = new File(getFilesDir(), "certificate");
        }
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return new File(directory, prefix + System.currentTimeMillis() + suffix);
    }

    private void send(ResultReceiver resultReceiver, int resultCode, String path) {
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putString(RESULT_PATH, path);
            resultReceiver.send(resultCode, bundle);
        }
    }

    /**
     * Records the camera's video alone (the microphone stays free for the spoken answers) into an
     * MPEG-4 file.
     */
    private void startRecording(ResultReceiver resultReceiver) {
        if (recording) {
            send(resultReceiver, RESULT_OK, videoPath);
            return;
        }
        try {
            openCamera();
            camera.unlock();
            videoPath = outputFile("test_video_", ".mp4").getAbsolutePath();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setCamera(camera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setVideoSize(640, 480);
            mediaRecorder.setVideoFrameRate(15);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
            send(resultReceiver, RESULT_OK, videoPath);
        } catch (Exception e) {
            Timber.e(e);
            releaseRecorder();
            releaseCamera();
            send(resultReceiver, RESULT_FAILED, null);
            stopSelf();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Ends the recording and hands back its file. Without a running recording it fails.
     */
    private void stopRecording(ResultReceiver resultReceiver) {
        if (!recording) {
            send(resultReceiver, RESULT_FAILED, null);
            stopSelf();
            return;
        }
        recording = false;
        try {
            mediaRecorder.stop();
            releaseRecorder();
            camera.lock();
            releaseCamera();
            send(resultReceiver, RESULT_OK, videoPath);
        } catch (Exception e) {
            Timber.e(e);
            releaseRecorder();
            releaseCamera();
            send(resultReceiver, RESULT_FAILED, null);
        }
        stopSelf();
    }

    /**
     * Takes one JPEG photo. While a recording runs the photo is a snapshot of the recording
     * camera; otherwise the camera is opened for the photo and released after it.
     */
    private void takePicture(ResultReceiver resultReceiver) {
        try {
            if (!recording) {
                openCamera();
            }
            camera.takePicture(null, null, (data, takenCamera) -> {
                String picturePath = null;
                try {
                    File picture = outputFile("test_photo_", ".jpg");
                    FileOutputStream outputStream = new FileOutputStream(picture);
                    outputStream.write(data);
                    outputStream.close();
                    picturePath = picture.getAbsolutePath();
                } catch (Exception e) {
                    Timber.e(e);
                }
                if (!recording) {
                    releaseCamera();
                    stopSelf();
                }
                send(resultReceiver, picturePath != null ? RESULT_OK : RESULT_FAILED, picturePath);
            });
        } catch (Exception e) {
            Timber.e(e);
            if (!recording) {
                releaseCamera();
                stopSelf();
            }
            send(resultReceiver, RESULT_FAILED, null);
        }
    }

    @Override
    public void onDestroy() {
        if (recording) {
            recording = false;
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        releaseRecorder();
        releaseCamera();
        super.onDestroy();
    }
}
