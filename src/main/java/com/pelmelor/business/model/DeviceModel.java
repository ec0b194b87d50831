/*
 * Holds one device entry: a name, a package name, a position and several response XML strings,
 * each stored and returned unchanged by plain accessors with no validation.
 */
package com.pelmelor.business.model;

public class DeviceModel {
    /**
     * Fields are package-private, so classes in this package can read or change them directly
     * without the setters. Every String starts null until it is set.
     */
    String name,packagename,responsexml,encresponsexml,indoNepalResXml,finoResXml,ppiResXml;
    /**
     * pos starts at 0, which cannot be told apart from an explicitly set position 0.
     */
    int pos;

    /**
     * Leaves all fields at their defaults; values are supplied afterwards through the setters.
     */
    public DeviceModel () {

    }

    public String getEncresponsexml() {
        return encresponsexml;
    }

    public String getIndoNepalResXml() {
        return indoNepalResXml;
    }

    public void setIndoNepalResXml(String indoNepalResXml) {
        this.indoNepalResXml = indoNepalResXml;
    }

    public String getFinoResXml() {
        return finoResXml;
    }

    public void setFinoResXml(String finoResXml) {
        this.finoResXml = finoResXml;
    }

    public String getPpiResXml() {
        return ppiResXml;
    }

    public void setPpiResXml(String ppiResXml) {
        this.ppiResXml = ppiResXml;
    }

    public void setEncresponsexml(String encresponsexml) {
        this.encresponsexml = encresponsexml;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getResponsexml() {
        return responsexml;
    }

    public void setResponsexml(String responsexml) {
        this.responsexml = responsexml;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }
}
