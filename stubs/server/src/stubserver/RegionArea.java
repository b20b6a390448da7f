// Part of the stand-in for the app's own server, which cannot be had here (see StubServer and the README).
package stubserver;

import org.json.JSONArray;

/**
 * Provinces, cities and counties (the Provinces, Citys and Countys tables), for the region pickers.
 * Open without a session: registration picks its region before signing in.
 */
class RegionArea {

    static void register(StubServer s) {
        s.on("ProvinceCityCounty/QueryProvince", c ->
                c.ok("查询成功").content("Provinces", s.rows("Provinces")));

        s.on("ProvinceCityCounty/QueryCityByProvince", c -> {
            if (s.find("Provinces", "ProvinceId", c.param("provinceId")) == null) {
                throw new Fail("省份不存在");
            }
            return c.ok("查询成功").content("Citys", s.where("Citys", "ProvinceId", c.param("provinceId")));
        });

        // A city without counties answers without content.Countys: the picker then returns the city.
        s.on("ProvinceCityCounty/QueryCountyByCity", c -> {
            if (s.find("Citys", "CityId", c.param("cityId")) == null) {
                throw new Fail("城市不存在");
            }
            JSONArray countys = s.where("Countys", "CityId", c.param("cityId"));
            return countys.length() == 0 ? c.ok("该城市没有下属县区") : c.ok("查询成功").content("Countys", countys);
        });

        s.on("ProvinceCityCounty/QueryCounty", c ->
                c.ok("查询成功").content("Countys", s.rows("Countys")));
    }
}
