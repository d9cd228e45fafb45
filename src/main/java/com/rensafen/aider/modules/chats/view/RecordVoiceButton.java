/*
 * Press-and-hold voice recording button. DOWN checks the microphone permission and starts a
 * MediaRecorder writing AMR-NB into a timestamped file under files/voice, showing a dialog with a
 * running timer. MOVE flips a cancel flag when the finger goes more than one button height above
 * the button. UP, CANCEL or detaching stop and release the recorder and close the dialog, then
 * either delete the file or pass it to the listener with its length in whole seconds. The
 * recorder, file, start time and flags are shared across these steps.
 */
package com.rensafen.aider.modules.chats.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.rensafen.aider.databinding.ImDialogRecordVoiceBinding;

import java.io.File;
import java.io.IOException;

/**
 * 按住说话按钮：按下开始录音，松开结束并回调录音文件和时长（秒），
 * 手指上滑超过按钮高度后松开则取消；不足 1 秒的录音丢弃
 */
public class RecordVoiceButton extends AppCompatButton {

    /**
     * Recordings shorter than this are deleted and a toast says the speech was too short.
     */
    private static final int MIN_DURATION_MS = 1000;
    /**
     * Given to MediaRecorder.setMaxDuration and also used to cap the reported duration.
     */
    private static final int MAX_DURATION_MS = 60 * 1000;

    private MediaRecorder mRecorder;
    private File mVoiceFile;
    /**
     * Taken from elapsedRealtime, which keeps counting steadily, so wall-clock changes do not
     * distort the duration.
     */
    private long mStartTime;
    private boolean isRecording = false;
    private boolean isCanceled = false;

    private Dialog mRecordDialog;
    private ImDialogRecordVoiceBinding mDialogBinding;
    private OnRecordListener mOnRecordListener;

    public RecordVoiceButton(Context context) {
        super(context);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.mOnRecordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                // Without permission the press is still consumed but nothing starts, and
                // isRecording stays false, so the later UP only clicks.
                if (!hasRecordPermission()) {
                    return true;
                }
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRecording) {
                    // Y is measured from the button's top edge, so the cancel zone starts one
                    // button height above it, e.g. with a 48 px button, y -49 cancels and -48 does
                    // not.
                    boolean cancel = event.getY() < -getHeight();
                    // The hint text changes only when the finger crosses that line, not on every
                    // move.
                    if (cancel != isCanceled) {
                        isCanceled = cancel;
                        mDialogBinding.tvRecordVoice.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (isRecording) {
                    // A system CANCEL always discards the recording, wherever the finger is.
                    finishRecording(isCanceled || event.getAction() == MotionEvent.ACTION_CANCEL);
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean hasRecordPermission() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (getContext() instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) getContext(),
                    new String[]{Manifest.permission.RECORD_AUDIO}, 0);
        }
        return false;
    }

    private void startRecording() {
        File dir = new File(getContext().getFilesDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        mVoiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mVoiceFile.getAbsolutePath());
            mRecorder.setMaxDuration(MAX_DURATION_MS);
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            mVoiceFile.delete();
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mStartTime = SystemClock.elapsedRealtime();
        isRecording = true;
        // Clearing the cancel flag keeps a previously cancelled gesture from carrying over.
        isCanceled = false;
        showRecordDialog();
    }

    private void finishRecording(boolean cancel) {
        // Cleared first, so a later UP or a detach does not finish the same recording twice.
        isRecording = false;
        // Measured before stop, so the time spent stopping is not counted.
        long duration = SystemClock.elapsedRealtime() - mStartTime;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // 录音时间过短时 stop 会失败，按取消处理
            cancel = true;
        }
        // Release and dismiss run on every path, including a failed stop.
        releaseRecorder();
        dismissRecordDialog();

        if (cancel) {
            mVoiceFile.delete();
            return;
        }
        if (duration < MIN_DURATION_MS) {
            mVoiceFile.delete();
            Toast.makeText(getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnRecordListener != null) {
            // The duration is capped at the maximum and then divided to whole seconds, e.g. 2750
            // ms gives 2 and 65000 ms gives 60.
            mOnRecordListener.onRecordFinish(mVoiceFile, (int) Math.min(duration, MAX_DURATION_MS) / 1000);
        }
    }

    private void releaseRecorder() {
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
    }

    private void showRecordDialog() {
        // The dialog and its binding are created on the first recording and reused afterwards.
        if (mRecordDialog == null) {
            mDialogBinding = ImDialogRecordVoiceBinding.inflate(LayoutInflater.from(getContext()));
            mRecordDialog = new Dialog(getContext());
            mRecordDialog.setContentView(mDialogBinding.getRoot());
            if (mRecordDialog.getWindow() != null) {
                mRecordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Each showing resets the hint, hides the too-short view, shows the microphone and
        // restarts the timer from now.
        mDialogBinding.tvRecordVoice.setText("手指上滑，取消发送");
        mDialogBinding.timeShort.setVisibility(View.GONE);
        mDialogBinding.micShow.setVisibility(View.VISIBLE);
        mDialogBinding.voiceTime.setBase(SystemClock.elapsedRealtime());
        mDialogBinding.voiceTime.start();
        mRecordDialog.show();
    }

    private void dismissRecordDialog() {
        if (mRecordDialog != null && mRecordDialog.isShowing()) {
            mDialogBinding.voiceTime.stop();
            mRecordDialog.dismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching mid-recording discards the file and releases the microphone before the view
        // goes away.
        if (isRecording) {
            finishRecording(true);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 录音结束回调
     */
    public interface OnRecordListener {
        void onRecordFinish(File voiceFile, int durationSeconds);
    }
}
