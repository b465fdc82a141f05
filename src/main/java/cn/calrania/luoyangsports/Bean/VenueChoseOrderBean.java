/*
 * Wraps a list of records. Each record is a BaseBean subtype with field_name, _date, begin_time,
 * end_time, price, id and venue_name strings, all read-only.
 */
package cn.calrania.luoyangsports.Bean;

import java.util.List;

public class VenueChoseOrderBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean extends BaseBean {
        private String field_name;
        public String getField_name() { return field_name; }
        /**
         * The getter for _date is get_date, which keeps the leading underscore of the field name.
         */
        private String _date;
        public String get_date() { return _date; }
        private String begin_time;
        public String getBegin_time() { return begin_time; }
        private String end_time;
        public String getEnd_time() { return end_time; }
        /**
         * price is a string, so totals across several records need parsing first.
         */
        private String price;
        public String getPrice() { return price; }

        private String id;
        private String venue_name;

        public String getId() { return id; }
        public String getVenue_name() { return venue_name; }
    }
}
