/*
 * Builds a date dialog without a layout file: the Builder collects the year range, initial date
 * and listener, create() stacks one or two spinner DatePickers above Cancel and OK buttons, and OK
 * reads the pickers and calls the matching listener method. Both buttons dismiss first, so the
 * dialog closes even with no listener; range mode calls the string callback, single mode the
 * int-array one, and onCancel is called only from the Cancel button.
 */
package com.soldevex.yyzh.view.pickview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog built in code. With range = true it shows a start and an end date and reports them as
 * "yyyy/MM/dd" strings; otherwise one date reported as {year, month, day} (month 1..12).
 */
public class DatePickerDialog extends Dialog {

    /**
     * Only one of the two onDateSelected methods fires per OK, chosen by range; implementers must
     * still provide both.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String startDate, String endDate);

        void onDateSelected(int[] dates);

        void onCancel();
    }

    public DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private final boolean range;
        /**
         * The year bounds become each picker's min and max dates, from 1 January of minYear to 31
         * December of maxYear.
         */
        private int minYear = 1900;
        private int maxYear = 2100;
        /**
         * -1 means unset; addPicker then takes that part from today.
         */
        private int selectYear = -1;
        private int selectMonth = -1;
        private int selectDay = -1;
        private OnDateSelectedListener listener;

        public Builder(Context context, boolean range) {
            this.context = context;
            this.range = range;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The caller passes each part one below its value (year - 1, month - 1, day - 1): the month is then the
         * zero-based month DatePicker takes, and year and day get their 1 back.
         */
        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Dialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            // FEATURE_NO_TITLE has to be requested before setContentView, which comes at the end
            // of create().
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            // In single mode the picker gets no label; end stays null and is only read when range
            // is true.
            final DatePicker start = addPicker(root, range ? "开始日期" : null);
            final DatePicker end = range ? addPicker(root, "结束日期") : null;

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            Button cancel = new Button(context);
            cancel.setText("取消");
            Button ok = new Button(context);
            ok.setText("确定");
            // Zero width with weight 1 splits the row equally between the two buttons.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener == null) {
                        return;
                    }
                    if (range) {
                        listener.onDateSelected(format(start), format(end));
                    } else {
                        // getMonth is zero-based, hence the + 1: the 5th of March gives {year, 3,
                        // 5}.
                        listener.onDateSelected(new int[]{start.getYear(), start.getMonth() + 1, start.getDayOfMonth()});
                    }
                }
            });
            // The returned Dialog is this DatePickerDialog, with the tree built above as its
            // content.
            dialog.setContentView(root);
            return dialog;
        }

        private DatePicker addPicker(LinearLayout root, String title) {
            if (title != null) {
                TextView label = new TextView(context);
                label.setText(title);
                label.setGravity(Gravity.CENTER);
                root.addView(label);
            }
            // the plain DatePicker style is the spinner form
            DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
            // Shows the spinners only, without the calendar beside them.
            picker.setCalendarViewShown(false);
            Calendar min = Calendar.getInstance();
            min.set(minYear, Calendar.JANUARY, 1, 0, 0, 0);
            Calendar max = Calendar.getInstance();
            max.set(maxYear, Calendar.DECEMBER, 31, 23, 59, 59);
            picker.setMinDate(min.getTimeInMillis());
            picker.setMaxDate(max.getTimeInMillis());
            Calendar today = Calendar.getInstance();
            // Year and day get back the 1 the caller took off, while the month is passed as is
            // because DatePicker months start at 0; e.g. selectMonth 0 and selectDay 0 give the
            // 1st of January.
            picker.updateDate(selectYear >= 0 ? selectYear + 1 : today.get(Calendar.YEAR),
                    selectMonth >= 0 ? selectMonth : today.get(Calendar.MONTH),
                    selectDay >= 0 ? selectDay + 1 : today.get(Calendar.DAY_OF_MONTH));
            root.addView(picker);
            return picker;
        }

        private static String format(DatePicker picker) {
            // Locale.US keeps Western digits whatever the device locale, and the zero padding
            // gives a fixed width, e.g. the 5th of March ends in "/03/05".
            return String.format(Locale.US, "%04d/%02d/%02d",
                    picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
        }
    }
}
