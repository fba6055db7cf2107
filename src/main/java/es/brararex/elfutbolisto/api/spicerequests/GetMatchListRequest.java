/*
 * Fetches a list of matches from MatchApiInterface, choosing among four getMatchList calls by
 * whether a date and a nonzero league id were supplied. The constructor fixes the mode once in
 * requestType, and loadDataFromNetwork switches on it, passing the locale offset from
 * CustomDateUtils last in each call. An unrecognised mode raises BrararexException, and every
 * failure is logged and rethrown.
 */
package es.brararex.elfutbolisto.api.spicerequests;

import android.util.Log;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import es.brararex.base.exceptions.BrararexException;
import es.brararex.base.utils.CustomDateUtils;
import es.brararex.elfutbolisto.api.interfaces.MatchApiInterface;
import es.brararex.elfutbolisto.beans.MatchListBean;

import retrofit.RetrofitError;

public class GetMatchListRequest extends
		RetrofitSpiceRequest<MatchListBean, MatchApiInterface> {

	/**
	 * May be null when built by the two-argument constructor; a null date selects a mode that does
	 * not send it.
	 */
	private String date;
	private int leagueId;
	/**
	 * Starts as the plain list mode, which the no-argument constructor keeps and the two-argument
	 * constructor overwrites.
	 */
	private int requestType=MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST;

	public GetMatchListRequest() {
		super(MatchListBean.class, MatchApiInterface.class);
		date = CustomDateUtils.getCurrentDate();
		leagueId = 0;
	}

	public GetMatchListRequest(String date, int leagueId) {
		super(MatchListBean.class, MatchApiInterface.class);
		this.date = date;
		this.leagueId = leagueId;
		// A league id of 0 means no league filter. For example, (null, 0) selects the plain list,
		// a non-null date with 0 the by-date call, (null, 3) the by-league call, and a date with 3
		// the call taking both.
		switch (leagueId) {
			case 0:
				if (date==null)
					this.requestType=MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST;
				else
					this.requestType=MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST_BY_DATE;
				break;
			default:
				if (date==null)
					this.requestType=MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST_BY_LEAGUE;
				else
					this.requestType=MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST_BY_DATE_LEAGUE;
				break;
		}
	}

	@Override
	public MatchListBean loadDataFromNetwork() throws BrararexException {
		// Not initialised, because every case below either assigns it or throws, which satisfies
		// definite assignment for the return.
		MatchListBean response;
		try {
			// Each case calls a different getMatchList, and the argument order must match the
			// interface: date before league id, offset last.
			switch (this.requestType) {
				case MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST:
					Log.d("GetMatchListRequest", "Calling getMatchList web service");
					response = getService().getMatchList(CustomDateUtils.getLocaleOffset());
					break;
				case MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST_BY_DATE:
					Log.d("GetMatchListRequest", "Calling getMatchList web service by date("+this.date + ")");
					response = getService().getMatchList(this.date,CustomDateUtils.getLocaleOffset());
					break;
				case MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST_BY_LEAGUE:
					Log.d("GetMatchListRequest", "Calling getMatchList web service by leagueId("+this.leagueId + ")");
					response = getService().getMatchList(Integer.valueOf(this.leagueId),CustomDateUtils.getLocaleOffset());
					break;
				case MatchApiInterface.REQUEST_TYPE_GET_MATCH_LIST_BY_DATE_LEAGUE:
					Log.d("GetMatchListRequest", "Calling getMatchList web service by date("+this.date + ") and leagueId("+this.leagueId + ")");
					response = getService().getMatchList(this.date,
							Integer.valueOf(this.leagueId),CustomDateUtils.getLocaleOffset());
					break;
				default:
					// This BrararexException is caught by the Exception handler below, logged a
					// second time and rethrown.
					Log.wtf("GetMatchListRequest", "Unknown Request Type!!!!");
					throw (new BrararexException("GetMatchListRequestUnknown Request Type!!!!"));
			}
		} catch (RetrofitError e) {
			Log.w("GetMatchListRequest", "RetrofitError, message : " + e.getMessage()
					+ " cause:" + e.getCause());
			throw e;
		} catch (Exception e2) {
			// This method declares throws BrararexException, so rethrowing e2 here also covers the
			// checked exception from the default case.
			Log.wtf("GetMatchListRequest", "EXCEPTION. message: "
					+ e2.getMessage() + " toString: " + e2
					+ " stacktrace: " + e2.getStackTrace().toString()
					+ " cause:" + e2.getCause() + " class: "
					+ e2.getClass() + " ####", e2);
			throw e2;
		}
		return response;
	}

}
