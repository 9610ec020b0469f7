/*
 * Write-only bag of tracking fields: one integer e and seven strings, each set through its own
 * setter with no validation.
 */
package config.response;

public class TrackingParams {
    /**
     * Stays 0 unless setE is called; the string fields stay null until set.
     */
    private int e;
    private String i;
    private String t;
    private String u;
    private String uid;
    private String v;
    private String vu;
    private String ex;

    public void setE(int e) {
        this.e = e;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setU(String u) {
        this.u = u;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

    public void setEx(String ex) {
        this.ex = ex;
    }
}
