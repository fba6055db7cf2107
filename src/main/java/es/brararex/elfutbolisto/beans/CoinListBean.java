/*
 * Groups coins decoded by Gson into three lists, under the keys "no_shiny_coins", "shiny_coins"
 * and "real_time_coins". Each list starts null and stays null when its key is missing, so callers
 * must check before iterating. An empty JSON array gives an empty list instead of null.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CoinListBean implements Serializable {

    @SerializedName("no_shiny_coins")
    private ArrayList<CoinBean> nonShinyCoins = null;
    @SerializedName("shiny_coins")
    private ArrayList<CoinBean> shinyCoins = null;
    @SerializedName("real_time_coins")
    private ArrayList<CoinBean> realTimeCoins = null;

    public ArrayList<CoinBean> getNon_shiny_coins() {
        return nonShinyCoins;
    }

    public void setNon_shiny_coins(ArrayList<CoinBean> nonShinyCoins) {
        this.nonShinyCoins = nonShinyCoins;
    }

    public ArrayList<CoinBean> getShiny_coins() {
        return shinyCoins;
    }

    public void setShiny_coins(ArrayList<CoinBean> shinyCoins) {
        this.shinyCoins = shinyCoins;
    }

    public ArrayList<CoinBean> getReal_time_coins() {
        return realTimeCoins;
    }

    public void setReal_time_coins(ArrayList<CoinBean> realTimeCoins) {
        this.realTimeCoins = realTimeCoins;
    }
}
