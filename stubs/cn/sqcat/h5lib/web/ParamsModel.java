// Replacement for the h5lib web library (cn.sqcat.h5lib), which no registry serves.
package cn.sqcat.h5lib.web;

/**
 * What a TabView loads and hands the page: the url, the name of the JavaScript interface, and
 * the user's info.
 */
public class ParamsModel {
    public final String url;
    public final String name;
    public final String userId;
    public final String webSite;
    public final boolean flag;

    public ParamsModel(String url, String name, String userId, String webSite, boolean flag) {
        this.url = url;
        this.name = name;
        this.userId = userId;
        this.webSite = webSite;
        this.flag = flag;
    }
}
