/*
 * Stand-in for the TimeSelector library (org.feezu.liuli.timeselector), written for this app: a date
 * picker bounded by the start and end dates ("yyyy-MM-dd HH:mm") that hands the chosen moment, in
 * the same format, to the ResultHandler. In YMD mode the time is 00:00; in YMDHM mode a time picker
 * follows the date picker.
 */
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeSelector {

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT_STR = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler resultHandler;
    private final Calendar startCalendar;
    private final Calendar endCalendar;
    private MODE mode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.resultHandler = resultHandler;
        startCalendar = parse(startDate);
        endCalendar = parse(endDate);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        // Starts on today, kept within the bounds.
        Calendar initial = Calendar.getInstance();
        if (initial.before(startCalendar)) initial = (Calendar) startCalendar.clone();
        if (initial.after(endCalendar)) initial = (Calendar) endCalendar.clone();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                final Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, 0, 0);
                if (mode == MODE.YMD) {
                    deliver(chosen);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        chosen.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        chosen.set(Calendar.MINUTE, minute);
                        deliver(chosen);
                    }
                }, 0, 0, true).show();
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
        dialog.show();
    }

    private void deliver(Calendar chosen) {
        resultHandler.handle(new SimpleDateFormat(FORMAT_STR).format(chosen.getTime()));
    }

    /** Lenient parse, so a 12-hour "yyyy-MM-dd hh:mm" string is read too. */
    private static Calendar parse(String date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_STR);
        format.setLenient(true);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date, e);
        }
        return calendar;
    }
}
