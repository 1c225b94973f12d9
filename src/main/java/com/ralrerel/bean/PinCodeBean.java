/*
 * Holds one search answer as a record count, kept as text, and a list of Record rows, each of
 * which is ten text fields describing one post office. Nothing here sets a field, so values only
 * come in from outside and are read back through the getters.
 */
package com.ralrerel.bean;

import java.util.List;

/**
 * The datastore's JSON answer, filled by Gson: the number of records found and the records.
 * Field names follow the API's JSON keys.
 */
public class PinCodeBean {
    /**
     * Both fields stay null when the answer lacks their keys. For an answer of {}, getCount() and
     * getRecords() each return null.
     */
    String count;
    List<Record> records;

    public String getCount() {
        return count;
    }

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        /**
         * The mixed capitals in Deliverystatus, Taluk and Districtname are there to match the
         * answer's keys exactly. Renaming one of these fields would leave it null.
         */
        String officename, pincode, officeType, Deliverystatus, divisionname, regionname, circlename, Taluk, Districtname, statename;

        public String getOfficename() {
            return officename;
        }

        public String getPincode() {
            return pincode;
        }

        public String getOfficeType() {
            return officeType;
        }

        public String getDeliverystatus() {
            return Deliverystatus;
        }

        public String getDivisionname() {
            return divisionname;
        }

        public String getRegionname() {
            return regionname;
        }

        public String getCirclename() {
            return circlename;
        }

        public String getTaluk() {
            return Taluk;
        }

        public String getDistrictname() {
            return Districtname;
        }

        public String getStatename() {
            return statename;
        }
    }
}
