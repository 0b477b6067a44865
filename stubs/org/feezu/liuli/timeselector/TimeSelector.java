/*
 * Stand-in for the TimeSelector library (org.feezu.liuli.timeselector), written for this app: a date
 * picker bounded by the start and end dates ("yyyy-MM-dd HH:mm") that hands the chosen moment, in
 * the same format, to the ResultHandler. Only the year-month-day mode the app uses is offered, so
 * the time is always 00:00.
 */
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD
    }

    private static final String FORMAT_STR = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler resultHandler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.resultHandler = resultHandler;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
    }

    public void setMode(MODE mode) {
        // YMD is the only mode.
    }

    public void show() {
        // Starts on today, kept within the bounds.
        Calendar initial = Calendar.getInstance();
        if (initial.before(startCalendar)) initial = (Calendar) startCalendar.clone();
        if (initial.after(endCalendar)) initial = (Calendar) endCalendar.clone();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0);
                resultHandler.handle(new SimpleDateFormat(FORMAT_STR).format(chosen.getTime()));
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }

    private static Calendar parse(String date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_STR);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date, e);
        }
        return calendar;
    }
}
