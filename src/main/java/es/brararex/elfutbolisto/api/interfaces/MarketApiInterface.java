/*
 * Declares authenticated Retrofit calls for the shop: fetching the list of packs offered, and
 * posting a pack id, which answers with a PrizeBean.
 */
package es.brararex.elfutbolisto.api.interfaces;

import es.brararex.elfutbolisto.beans.PrizeBean;
import es.brararex.elfutbolisto.beans.ShopPackListBean;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;

public interface MarketApiInterface {
	
	@GET("/api/market/packs")
	public ShopPackListBean getShopPackList(@Header("Authorization") String authentication);
	 
	@FormUrlEncoded
	@POST("/api/market/pack")
	public PrizeBean postShopPack(@Header("Authorization") String authentication, @Field("pack_id") Integer packId);
	
}
