/*
 * Holds one shop record parsed from JSON by Gson. Each String field is bound to the JSON key named
 * in its @SerializedName, and each starts as an empty string. Gson creates the object through the
 * implicit no-argument constructor, so a key missing from the response leaves its field at ""
 * rather than null. The getters and setters pass values through with no checks, and toString joins
 * all 28 fields in declaration order for logging.
 */
package ecom.balancika.com.ecommerce.screen.shopdetail.entity;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Each key string matches its field name. A field can therefore be renamed in Java without
     * breaking parsing as long as the annotation value stays the same, while changing the
     * annotation changes which JSON key fills the field.
     */
    @SerializedName("tel1")
    private String tel1 = "";

    @SerializedName("tel2")
    private String tel2 = "";

    @SerializedName("logo2")
    private String logo2 = "";

    @SerializedName("logo1")
    private String logo1 = "";

    @SerializedName("description")
    private String description = "";

    @SerializedName("nameen")
    private String nameen = "";

    @SerializedName("title")
    private String title = "";

    @SerializedName("taxid")
    private String taxid = "";

    @SerializedName("namekh")
    private String namekh = "";

    /**
     * The numbered address fields are declared out of numeric order. JSON binding is by key, so
     * the order does not affect parsing, but it does set the order in which toString prints them.
     */
    @SerializedName("address7")
    private String address7 = "";

    @SerializedName("address6")
    private String address6 = "";

    @SerializedName("address5")
    private String address5 = "";

    @SerializedName("id")
    private String id = "";

    @SerializedName("address4")
    private String address4 = "";

    @SerializedName("fax")
    private String fax = "";

    /**
     * Coordinates arrive as text, so any caller that needs a number must parse lat and lng itself,
     * and the empty default will not parse as a number.
     */
    @SerializedName("lat")
    private String lat = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("address9")
    private String address9 = "";

    @SerializedName("address8")
    private String address8 = "";

    @SerializedName("website")
    private String website = "";

    @SerializedName("lng")
    private String lng = "";

    @SerializedName("address3")
    private String address3 = "";

    @SerializedName("address2")
    private String address2 = "";

    @SerializedName("address1")
    private String address1 = "";

    @SerializedName("baseUrl")
    private String baseUrl = "";

    @SerializedName("address10")
    private String address10 = "";

    @SerializedName("information")
    private String information = "";

    @SerializedName("worktime")
    private String worktime = "";

    /**
     * Setters store the given value as is, including null. A null replaces the empty default, so
     * the matching getter then returns null.
     */
    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    /**
     * Getters return "" for any key the JSON did not contain, so callers can test for emptiness
     * instead of null on data that came only from parsing.
     */
    public String getTel1() {
        return tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getTel2() {
        return tel2;
    }

    public void setLogo2(String logo2) {
        this.logo2 = logo2;
    }

    public String getLogo2() {
        return logo2;
    }

    public void setLogo1(String logo1) {
        this.logo1 = logo1;
    }

    public String getLogo1() {
        return logo1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setNameen(String nameen) {
        this.nameen = nameen;
    }

    public String getNameen() {
        return nameen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTaxid(String taxid) {
        this.taxid = taxid;
    }

    public String getTaxid() {
        return taxid;
    }

    public void setNamekh(String namekh) {
        this.namekh = namekh;
    }

    public String getNamekh() {
        return namekh;
    }

    public void setAddress7(String address7) {
        this.address7 = address7;
    }

    public String getAddress7() {
        return address7;
    }

    public void setAddress6(String address6) {
        this.address6 = address6;
    }

    public String getAddress6() {
        return address6;
    }

    public void setAddress5(String address5) {
        this.address5 = address5;
    }

    public String getAddress5() {
        return address5;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getAddress4() {
        return address4;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setAddress9(String address9) {
        this.address9 = address9;
    }

    public String getAddress9() {
        return address9;
    }

    public void setAddress8(String address8) {
        this.address8 = address8;
    }

    public String getAddress8() {
        return address8;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsite() {
        return website;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLng() {
        return lng;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress1() {
        return address1;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setAddress10(String address10) {
        this.address10 = address10;
    }

    public String getAddress10() {
        return address10;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getInformation() {
        return information;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getWorktime() {
        return worktime;
    }

    /**
     * Builds a one-line dump labelled EventsData, with each value in single quotes and fields
     * separated by a comma with no space. For example, tel1 "012" with everything else empty gives
     * EventsData{tel1 = '012',tel2 = '',logo2 = '',...,worktime = ''}.
     */
    @Override
    public String toString() {
        // A null stored through a setter prints here as the text null, because string
        // concatenation converts it rather than throwing.
        return
                "EventsData{" +
                        "tel1 = '" + tel1 + '\'' +
                        ",tel2 = '" + tel2 + '\'' +
                        ",logo2 = '" + logo2 + '\'' +
                        ",logo1 = '" + logo1 + '\'' +
                        ",description = '" + description + '\'' +
                        ",nameen = '" + nameen + '\'' +
                        ",title = '" + title + '\'' +
                        ",taxid = '" + taxid + '\'' +
                        ",namekh = '" + namekh + '\'' +
                        ",address7 = '" + address7 + '\'' +
                        ",address6 = '" + address6 + '\'' +
                        ",address5 = '" + address5 + '\'' +
                        ",id = '" + id + '\'' +
                        ",address4 = '" + address4 + '\'' +
                        ",fax = '" + fax + '\'' +
                        ",lat = '" + lat + '\'' +
                        ",email = '" + email + '\'' +
                        ",address9 = '" + address9 + '\'' +
                        ",address8 = '" + address8 + '\'' +
                        ",website = '" + website + '\'' +
                        ",lng = '" + lng + '\'' +
                        ",address3 = '" + address3 + '\'' +
                        ",address2 = '" + address2 + '\'' +
                        ",address1 = '" + address1 + '\'' +
                        ",baseUrl = '" + baseUrl + '\'' +
                        ",address10 = '" + address10 + '\'' +
                        ",information = '" + information + '\'' +
                        ",worktime = '" + worktime + '\'' +
                        "}";
    }
}
