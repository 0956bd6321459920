/*
 * Holds five strings: a first line, a start, an end, a date and a link.
 */
package com.dalnoren.two.viewmodel.objectdetail;

public class DetailVeilingViewModel {
    public String firstLine;
    public String start;
    public String end;
    public String date;
    public String auctionLink;
}
