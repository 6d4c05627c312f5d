/*
 * Countdown tick callback that converts the remaining time to milliseconds and shows it as
 * HH:mm:ss in the fragment's time text.
 */
package app.main.listeners;

import android.widget.TextView;

import util.DateFormats;
import timer.CountdownTimer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.gardetec.fragment.NewMainFragment;

public final class TimerTickListener implements CountdownTimer.TimerTickCallback {

	public final NewMainFragment fragment;

	public TimerTickListener(NewMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTick(long remainingTime, TimeUnit unit) {
		TextView timeText = fragment.mTimeText;
		long millis = unit.toMillis(remainingTime);
		// Shared formatter, created once in UTC so the value reads as a duration
		if (DateFormats.timeFormat == null) {
			(DateFormats.timeFormat = new SimpleDateFormat("HH:mm:ss")).setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		}
		// Formatting a millisecond count as a UTC time gives a clock reading: 3,723,000 ms shows
		// 01:02:03, while a day or more wraps back to 00.
		timeText.setText(DateFormats.timeFormat.format(millis));
	}
}
