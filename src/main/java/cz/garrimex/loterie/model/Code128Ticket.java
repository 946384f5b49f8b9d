/*
 * Plain bean of five String fields, dts, cti, vcd, gam and amt, each with a getter and setter. No
 * parsing or validation happens here; every field stays null until its setter is called.
 */
package cz.garrimex.loterie.model;

public class Code128Ticket{
    private String dts;
    private String cti;
    private String vcd;
    private String gam;
    private String amt;

    public String getDts() {
        return dts;
    }

    public void setDts(String dts) {
        this.dts = dts;
    }

    public String getCti() {
        return cti;
    }

    public void setCti(String cti) {
        this.cti = cti;
    }

    public String getVcd() {
        return vcd;
    }

    public void setVcd(String vcd) {
        this.vcd = vcd;
    }

    public String getGam() {
        return gam;
    }

    public void setGam(String gam) {
        this.gam = gam;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
