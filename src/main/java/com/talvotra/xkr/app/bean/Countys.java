/*
 * Province, city and county names with their ids. It is built either by Result's reflection mapper
 * from JSON keys that match the field names or by the six-argument constructor.
 */
package com.talvotra.xkr.app.bean;

/**
 * 省、市、区县，省份和城市列表也用它
 */
public class Countys {

    private String Province;
    private String City;
    private String County;
    private String CountyId;
    private String ProvinceId;
    private String CityId;

    /**
     * Result.toBean creates beans through this declared no-argument constructor.
     */
    public Countys() {
    }

    /**
     * The arguments give the county id before the province and city ids, which differs from the
     * field order, so the arguments must be passed in that order.
     */
    public Countys(String province, String city, String county, String countyId, String provinceId, String cityId) {
        Province = province;
        City = city;
        County = county;
        CountyId = countyId;
        ProvinceId = provinceId;
        CityId = cityId;
    }

    public String getProvince() {
        return Province;
    }

    public String getCity() {
        return City;
    }

    public String getCounty() {
        return County;
    }

    public String getProvinceId() {
        return ProvinceId;
    }

    public String getCityId() {
        return CityId;
    }
}
