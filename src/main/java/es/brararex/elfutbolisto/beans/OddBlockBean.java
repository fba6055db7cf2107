/*
 * Holds the odds of one market block together with its available and used flags, and can sort its
 * odd list in place before handing it out.
 */
package es.brararex.elfutbolisto.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.OddComparator;

public class OddBlockBean {

   @SerializedName("odds")
   private ArrayList<OddBean> oddList;

   @SerializedName("odd_available")
   private boolean available;

   @SerializedName("odd_used")
   private boolean used;

   public ArrayList<OddBean> getOddList() {
		return oddList;
   }

   public void setOddList(ArrayList<OddBean> oddList) {
		this.oddList = oddList;
   }
   
   public boolean isAvailable() {
		return available;
   }

   public void setAvailable(boolean available) {
		this.available = available;
   }

   public boolean isUsed() {
		return used;
   }

   public void setUsed(boolean used) {
		this.used = used;
   }
   
   /**
    * Sorts only when orderType is 0 and sort is true, using OddComparator. The sort reorders the
    * stored list itself, so later getOddList calls see that order. A null list in that case throws
    * NullPointerException.
    */
   public ArrayList<OddBean> getOrderedOddList(int orderType, boolean sort) {
	   if (sort) {
		   switch (orderType) {
		   case 0:
			   Collections.sort(oddList, new OddComparator());
			   break;
		   }			
	   }
	   return oddList;
   }

}
