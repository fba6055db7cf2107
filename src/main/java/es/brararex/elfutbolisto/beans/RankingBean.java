/*
 * A list of UserPlayerBean under its own class name, adding no members.
 */
package es.brararex.elfutbolisto.beans;

import java.util.ArrayList;

public class RankingBean extends ArrayList<UserPlayerBean> {

}
