/*
 * Holds a status string, a reason string and a list of trace rows, with plain accessors and no
 * logic.
 */
package com.evnorix.kangchi.bean;

import java.util.List;

/** Logistics query result parsed from WuLiuReturnM.result: success "true" with the traces (newest first), else reason */
public class WuLiuListM {
    /**
     * A String, not a boolean, so callers test it with equals against text.
     */
    private String success;
    private String reason;
    /**
     * Null until set; readers should check it even when success is set, since nothing here ties
     * the two fields together.
     */
    private List<TracesBean> traces;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    /**
     * acceptTime and acceptStation are both kept as text, so nothing here parses the time or
     * orders the rows.
     */
    public static class TracesBean {
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
