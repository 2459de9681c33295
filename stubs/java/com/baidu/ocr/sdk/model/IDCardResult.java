// Stand-in for the Baidu OCR SDK's IDCardResult (not served here): the fields read off a card. A
// field the card side does not carry is null.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private final String idCardSide;
    private final Word name;
    private final Word idNumber;
    private final Word address;

    public IDCardResult(String idCardSide, Word name, Word idNumber, Word address) {
        this.idCardSide = idCardSide;
        this.name = name;
        this.idNumber = idNumber;
        this.address = address;
    }

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "IDCardResult{idCardSide=" + idCardSide + ", name=" + name + ", idNumber=" + idNumber
                + ", address=" + address + "}";
    }
}
