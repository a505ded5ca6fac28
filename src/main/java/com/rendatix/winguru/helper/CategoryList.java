package com.rendatix.winguru.helper;

/**
 * One category row: its name, its image (a drawable id), and its product and monthly
 * subscription codes.
 */
public class CategoryList {
    String category, code, monthlyCode;
    int imageName;

    public CategoryList(String category, int imageName, String code, String monthlyCode) {
        this.category = category;
        this.imageName = imageName;
        this.code = code;
        this.monthlyCode = monthlyCode;
    }

    public String getCategory() {
        return category;
    }

    public int getImageName() {
        return imageName;
    }

    public String getCode() {
        return code;
    }

    public String getMonthlyCode() {
        return monthlyCode;
    }
}
