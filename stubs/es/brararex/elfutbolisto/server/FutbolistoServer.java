/*
 * Stand-in for the game's server: the REST API that the Retrofit interfaces in
 * es.brararex.elfutbolisto.api.interfaces call, and the photo path (FutbolistoRequests.BASE_PHOTO_URL).
 * A small in-memory HTTP server on 127.0.0.1, seeded from seed.json beside this file; the calls
 * build its state (players, tokens, forecasts, coins, friends). Not the real server: no mail, no
 * billing check, matches do not move on and forecasts are not settled.
 * Point the app at it with -Dfutbolisto.baseUrl=<the base URL that start() returns or main prints>.
 */
package es.brararex.elfutbolisto.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class FutbolistoServer {

	static class Player {
		int id, points, bestPoints, matchesFree, matchesPremium, levelSeen;
		String email, password, username, facebookId, deviceToken, receiveMatch;
		boolean facebookRegister;
		List<Integer> coins = new ArrayList<>();
		TreeSet<Integer> friends = new TreeSet<>();
		TreeSet<Integer> readAnnouncements = new TreeSet<>();
		Map<Integer, List<Integer>> usedCoins = new HashMap<>();
		List<int[]> forecasts = new ArrayList<>(); // {id, matchId, odd index, footballer id}
	}

	static class Fail extends RuntimeException {
		final int status;

		Fail(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	private static final Pattern TOKEN = Pattern.compile("token=\"([^\"]*)\"");
	private static final Pattern OPEN = Pattern.compile("[0-9]+:[0-9]{2}");

	private final Gson gson = new Gson();
	private final JsonObject seed;
	private final Map<Integer, Player> players = new TreeMap<>();
	private final Map<String, Integer> tokens = new HashMap<>();
	private final Map<String, byte[]> photos = new HashMap<>();
	private final List<String> markets = new ArrayList<>();
	private int nextId = 100;

	FutbolistoServer() throws IOException {
		try (InputStreamReader in = new InputStreamReader(FutbolistoServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
			seed = new JsonParser().parse(in).getAsJsonObject();
		}
		for (JsonElement e : seed.getAsJsonArray("players")) {
			JsonObject o = e.getAsJsonObject();
			Player p = new Player();
			p.id = o.get("id").getAsInt();
			p.email = o.get("email").getAsString();
			p.password = o.get("password").getAsString();
			p.username = o.get("username").getAsString();
			p.points = o.get("points").getAsInt();
			p.bestPoints = o.get("best_points").getAsInt();
			p.matchesFree = o.get("matches_free").getAsInt();
			p.matchesPremium = o.get("matches_premium").getAsInt();
			p.levelSeen = o.has("level_seen") ? o.get("level_seen").getAsInt() : level(p);
			p.facebookId = o.has("facebook_id") ? o.get("facebook_id").getAsString() : null;
			for (JsonElement c : o.getAsJsonArray("coins")) p.coins.add(c.getAsInt());
			for (JsonElement f : o.getAsJsonArray("friends")) p.friends.add(f.getAsInt());
			players.put(p.id, p);
		}
		for (Map.Entry<String, JsonElement> m : seed.getAsJsonObject("odds").entrySet()) markets.add(m.getKey());
	}

	/** Starts a server with fresh state on 127.0.0.1 (port 0: a free one) and returns its base URL. */
	public static String start(int port) throws IOException {
		final FutbolistoServer state = new FutbolistoServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> state.handle(exchange));
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Stand-in for the game's server at " + url + " (use -Dfutbolisto.baseUrl=" + url + ")");
	}

	// ---- HTTP ----

	void handle(HttpExchange ex) throws IOException {
		int status = 200;
		Object out;
		try {
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			Map<String, String> in = decode(ex.getRequestURI().getRawQuery());
			Map<String, byte[]> files = new HashMap<>();
			if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				in.putAll(decode(new String(body, StandardCharsets.UTF_8)));
			} else if (type != null && type.startsWith("multipart/form-data")) {
				multipart(body, type, in, files);
			}
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/photo/index/")) {
				photo(ex, path.substring("/photo/index/".length()));
				return;
			}
			synchronized (this) {
				out = route(ex.getRequestMethod(), path, in, files, ex.getRequestHeaders().getFirst("Authorization"));
			}
		} catch (Fail f) {
			status = f.status;
			out = map("error", f.getMessage());
		} catch (RuntimeException e) {
			status = 400;
			out = map("error", String.valueOf(e));
		}
		System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
		if (out == null) {
			ex.sendResponseHeaders(status, -1);
		} else {
			byte[] json = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			ex.sendResponseHeaders(status, json.length);
			ex.getResponseBody().write(json);
		}
		ex.close();
	}

	private static Map<String, String> decode(String s) throws IOException {
		Map<String, String> m = new HashMap<>();
		if (s == null || s.isEmpty()) return m;
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			m.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return m;
	}

	/** Text parts go to fields, parts with a filename (or a non-text type) to files and their type to fields. */
	private static void multipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
		String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String head = part.substring(0, split);
			String content = part.substring(split + 4);
			if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
			Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
			if (!name.find()) continue;
			if (head.contains("filename=") || (head.contains("Content-Type:") && !head.contains("text/plain"))) {
				files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
				Matcher partType = Pattern.compile("Content-Type: *([^\r\n]*)").matcher(head);
				fields.put(name.group(1), partType.find() ? partType.group(1) : "");
			} else {
				fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	/** The uploaded picture under that name, else a plain square whose colour comes from the name. */
	private void photo(HttpExchange ex, String name) throws IOException {
		byte[] png;
		synchronized (this) {
			png = photos.get(name);
		}
		if (png == null) {
			BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Color color = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
			for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, color.getRGB());
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			ImageIO.write(image, "png", buffer);
			png = buffer.toByteArray();
		}
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(png);
		}
	}

	// ---- endpoints ----

	private Object route(String method, String path, Map<String, String> in, Map<String, byte[]> files, String auth) {
		if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
		int id = 0;
		String last = path.substring(path.lastIndexOf('/') + 1);
		if (last.matches("[0-9]+")) {
			id = Integer.parseInt(last);
			path = path.substring(0, path.lastIndexOf('/'));
		}
		switch (method + " " + path) {
		case "POST /api/login/register":
			register(in.get("email"), in.get("password"), in.get("password_repeat"), null, in.get("device_token"));
			return null;
		case "POST /api/login/login": {
			Player p = byEmail(in.get("email"));
			if (p == null || p.password == null || !p.password.equals(in.get("password"))) throw new Fail(401, "Wrong e-mail or password");
			p.deviceToken = in.get("device_token");
			return user(p, newToken(p));
		}
		case "POST /api/login/remember_password":
			if (byEmail(in.get("email")) == null) throw new Fail(404, "Unknown e-mail");
			return null;
		case "POST /api/login/change_password": {
			Player p = player(auth);
			if (p.password == null || !p.password.equals(in.get("old_password"))) throw new Fail(401, "Wrong password");
			String pw = in.get("new_password");
			if (pw == null || pw.isEmpty() || !pw.equals(in.get("new_password_repeat"))) throw new Fail(400, "The new passwords differ");
			p.password = pw;
			return user(p, token(auth));
		}
		case "PUT /api/login/update_device_token":
			player(auth).deviceToken = in.get("device_token");
			return null;
		case "POST /api/login/logout":
		case "POST /api/facebook/logout":
			player(auth);
			tokens.remove(token(auth));
			return null;
		case "POST /api/facebook/login": {
			Player p = null;
			for (Player q : players.values()) if (q.facebookId != null && q.facebookId.equals(in.get("facebook_id"))) p = q;
			if (p == null) throw new Fail(404, "Unknown Facebook user");
			p.deviceToken = in.get("device_token");
			return user(p, newToken(p));
		}
		case "POST /api/facebook/register": {
			for (Player q : players.values()) if (q.facebookId != null && q.facebookId.equals(in.get("facebook_id"))) throw new Fail(400, "Facebook user already registered");
			Player p = register(in.get("email"), null, null, in.get("facebook_id"), in.get("device_token"));
			return user(p, newToken(p));
		}
		case "PUT /api/facebook/facebook_user": {
			Player p = player(auth);
			p.facebookId = in.get("facebook_id");
			return userPlayer(p, p);
		}
		case "POST /api/facebook/send_match": {
			Player p = player(auth);
			for (Player q : players.values()) {
				if (q != p && q.facebookId != null && q.facebookId.equals(in.get("facebook_id"))) {
					q.matchesFree++;
					q.receiveMatch = p.username;
				}
			}
			return null;
		}
		case "GET /api/player/profile": {
			Player me = player(auth);
			Player p = players.get(id);
			if (p == null) throw new Fail(404, "Unknown player");
			Map<String, Object> bean = userPlayer(p, me);
			p.receiveMatch = null;
			return bean;
		}
		case "PUT /api/player/username": {
			Player p = player(auth);
			String nick = in.get("username");
			if (nick == null || nick.trim().isEmpty()) throw new Fail(400, "Empty nick");
			for (Player q : players.values()) if (q != p && q.username.equalsIgnoreCase(nick)) throw new Fail(409, "Nick taken");
			p.username = nick;
			return null;
		}
		case "PUT /api/player/change_level": {
			Player p = player(auth);
			if (level(p) <= p.levelSeen) throw new Fail(400, "No level change");
			p.levelSeen = level(p);
			JsonObject prize = seed.getAsJsonObject("level_prize");
			for (JsonElement c : prize.getAsJsonArray("coins")) p.coins.add(c.getAsInt());
			p.matchesFree += prize.get("matches").getAsInt();
			return null;
		}
		case "GET /api/prizes/change_level": {
			player(auth);
			JsonObject prize = seed.getAsJsonObject("level_prize");
			List<Integer> ids = new ArrayList<>();
			for (JsonElement c : prize.getAsJsonArray("coins")) ids.add(c.getAsInt());
			return prize(ids, prize.get("matches").getAsInt());
		}
		case "GET /api/player/announcements":
			return announcements(player(auth), in);
		case "POST /api/upload/picture/upload_pics": {
			Player p = player(auth);
			byte[] picture = files.get("publish_picture");
			if (picture == null || picture.length == 0) throw new Fail(400, "No picture");
			if (!in.get("publish_picture").startsWith("image/")) throw new Fail(415, "Not an image type");
			photos.put("player_" + p.id, picture);
			return null;
		}
		case "GET /api/match/match_list":
			return matchList(in);
		case "GET /api/match/match":
			return matchDetail(match(id));
		case "GET /api/match/lineups":
			return lineups(match(id));
		case "GET /api/match/squads":
			return squads(match(id));
		case "GET /api/match/h2h":
			return h2h(match(id));
		case "GET /api/match/match_coins": {
			Player p = players.get(intOf(in.get("player_id")));
			List<Integer> used = p == null ? null : p.usedCoins.get(intOf(in.get("match_id")));
			if (used == null || used.isEmpty()) throw new Fail(404, "No coin on that match");
			return coin(used.get(0), false);
		}
		case "GET /api/odds/odds":
			return odds(player(auth), match(id));
		case "POST /api/odds/make_forecast":
			makeForecast(player(auth), intOf(in.get("match_id")), intOf(in.get("gs_odds_id")),
					in.containsKey("footballer_id") ? intOf(in.get("footballer_id")) : 0);
			return null;
		case "GET /api/odds/forecast_results":
			return forecastResults(player(auth), match(id));
		case "GET /api/coins/coins":
			return coinList(player(auth), in.containsKey("match_id") ? match(intOf(in.get("match_id"))) : null);
		case "PUT /api/coins/use_coin": {
			Player p = player(auth);
			JsonObject m = match(intOf(in.get("match_id")));
			Integer coin = intOf(in.get("coin_type_id"));
			if (!open(m)) throw new Fail(424, "The match has started");
			if (!p.coins.remove(coin)) throw new Fail(400, "No such coin");
			p.usedCoins.computeIfAbsent(m.get("id").getAsInt(), k -> new ArrayList<>()).add(coin);
			return coinList(p, m);
		}
		case "GET /api/market/packs":
			player(auth);
			return seed.getAsJsonObject("packs");
		case "POST /api/market/pack":
			return buyPack(player(auth), intOf(in.get("pack_id")));
		case "GET /api/ranking/ranking":
			return ranking(player(auth), "1".equals(in.get("friends")), intOf(in.get("number_filter")), null);
		case "GET /api/ranking/user_search":
			return ranking(player(auth), "1".equals(in.get("friends")), 0, in.get("search"));
		case "GET /api/ranking/ranking_match":
			return matchRanking(player(auth), intOf(in.get("number_filter")));
		case "POST /api/friendship/add_friend": {
			Player p = player(auth);
			Player f = players.get(intOf(in.get("player_id")));
			if (f == null) throw new Fail(404, "Unknown player");
			if (f == p) throw new Fail(400, "That is you");
			if (!p.friends.add(f.id)) throw new Fail(409, "Already a friend");
			return null;
		}
		case "POST /api/friendship/delete_friend": {
			Player p = player(auth);
			if (!p.friends.remove(intOf(in.get("player_id")))) throw new Fail(404, "Not a friend");
			return null;
		}
		case "GET /api/friendship/friends":
			return friends(player(auth));
		case "GET /api/friendship/comparative": {
			Player p = player(auth);
			Player f = players.get(id);
			if (f == null) throw new Fail(404, "Unknown player");
			return map("user_comparative", comparison(p), "friend_comparative", comparison(f));
		}
		default:
			throw new Fail(404, "No such call: " + method + " " + path);
		}
	}

	// ---- players and tokens ----

	private Player player(String auth) {
		Integer id = tokens.get(token(auth));
		if (id == null) throw new Fail(401, "Session closed");
		return players.get(id);
	}

	private static String token(String auth) {
		Matcher m = TOKEN.matcher(auth == null ? "" : auth);
		return m.find() ? m.group(1) : "";
	}

	private String newToken(Player p) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, p.id);
		return token;
	}

	private Player byEmail(String email) {
		for (Player p : players.values()) if (p.email != null && p.email.equalsIgnoreCase(email)) return p;
		return null;
	}

	private Player register(String email, String password, String repeat, String facebookId, String deviceToken) {
		if (email == null || !email.contains("@")) throw new Fail(400, "Invalid e-mail");
		if (byEmail(email) != null) throw new Fail(400, "E-mail already registered");
		if (facebookId == null && (password == null || password.isEmpty() || !password.equals(repeat))) throw new Fail(400, "Invalid password");
		Player p = new Player();
		p.id = nextId++;
		p.email = email;
		p.password = password;
		p.facebookId = facebookId;
		p.facebookRegister = facebookId != null;
		p.deviceToken = deviceToken;
		p.username = email.substring(0, email.indexOf('@'));
		for (Player q : players.values()) if (q.username.equalsIgnoreCase(p.username)) p.username += p.id;
		JsonObject fresh = seed.getAsJsonObject("new_player");
		p.matchesFree = fresh.get("matches_free").getAsInt();
		for (JsonElement c : fresh.getAsJsonArray("coins")) p.coins.add(c.getAsInt());
		p.levelSeen = level(p);
		players.put(p.id, p);
		return p;
	}

	private int level(Player p) {
		return Math.min(20, 1 + p.points / seed.get("level_points").getAsInt());
	}

	private Map<String, Object> user(Player p, String token) {
		return map("username", p.username, "email", p.email, "user_id", p.id, "id", p.id, "auth_token", token,
				"facebook_register", p.facebookRegister ? 1 : 0);
	}

	/** A player as the viewer sees them (friends: in the viewer's friends). */
	private Map<String, Object> userPlayer(Player p, Player viewer) {
		int unread = 0;
		for (JsonElement a : seed.getAsJsonArray("announcements")) if (!p.readAnnouncements.contains(a.getAsJsonObject().get("id").getAsInt())) unread++;
		int levelPoints = seed.get("level_points").getAsInt();
		return map("id", p.id, "player_points", p.points, "mathches_free", p.matchesFree, "matches_premium", p.matchesPremium,
				"level", level(p), "user_id", p.id, "change_level", level(p) > p.levelSeen ? 1 : 0, "image", "player_" + p.id,
				"username", p.username, "rank", String.valueOf(sorted().indexOf(p) + 1), "friends", viewer.friends.contains(p.id),
				"percentage", p.points % levelPoints * 100 / levelPoints, "facebook_id", p.facebookId, "receive_match", p.receiveMatch,
				"announcements", unread);
	}

	private List<Player> sorted() {
		List<Player> list = new ArrayList<>(players.values());
		list.sort((a, b) -> b.points != a.points ? b.points - a.points : a.id - b.id);
		return list;
	}

	private List<Object> ranking(Player me, boolean friendsOnly, int top, String search) {
		List<Object> out = new ArrayList<>();
		for (Player p : sorted()) {
			if (friendsOnly && p != me && !me.friends.contains(p.id)) continue;
			if (search != null && !p.username.toLowerCase().contains(search.toLowerCase())) continue;
			if (top > 0 && out.size() >= top) break;
			out.add(userPlayer(p, me));
		}
		return out;
	}

	private int matchPoints(Player p, int matchId) {
		int points = 0;
		for (int[] f : p.forecasts) if (f[1] == matchId) points += pointsWin(odd(f[2])[3].getAsDouble());
		return points;
	}

	private int bestPoints(Player p) {
		int best = p.bestPoints;
		for (int[] f : p.forecasts) best = Math.max(best, matchPoints(p, f[1]));
		return best;
	}

	private Object matchRanking(Player me, int top) {
		List<Player> list = new ArrayList<>(players.values());
		list.sort((a, b) -> bestPoints(b) - bestPoints(a));
		List<Object> out = new ArrayList<>();
		for (Player p : list) {
			if (top > 0 && out.size() >= top) break;
			Map<String, Object> bean = userPlayer(p, me);
			bean.put("match_rank", String.valueOf(out.size() + 1));
			bean.put("points_total", bestPoints(p));
			out.add(bean);
		}
		return map("match_ranking", out);
	}

	private Object friends(Player me) {
		Map<String, List<Object>> byLetter = new TreeMap<>();
		for (int id : me.friends) {
			Player f = players.get(id);
			byLetter.computeIfAbsent(f.username.substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(userPlayer(f, me));
		}
		List<Object> book = new ArrayList<>();
		for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) book.add(map("letter", e.getKey(), "friends", e.getValue()));
		return map("address_book", book, "letters", new ArrayList<>(byLetter.keySet()));
	}

	private Object comparison(Player p) {
		int coins = 0;
		for (List<Integer> used : p.usedCoins.values()) coins += used.size();
		return map("username", p.username, "image", "player_" + p.id, "player_points", p.points,
				"best_points", String.valueOf(bestPoints(p)), "total_forecasts", p.forecasts.size(), "coins_used", String.valueOf(coins));
	}

	private Object announcements(Player p, Map<String, String> in) {
		int offset = in.containsKey("offset") ? intOf(in.get("offset")) : 0;
		int limit = in.containsKey("limit") ? intOf(in.get("limit")) : Integer.MAX_VALUE;
		List<Object> out = new ArrayList<>();
		int unread = 0;
		JsonArray all = seed.getAsJsonArray("announcements");
		for (int i = 0; i < all.size(); i++) {
			JsonObject a = all.get(i).getAsJsonObject();
			boolean read = p.readAnnouncements.contains(a.get("id").getAsInt());
			if (!read) unread++;
			if (i < offset || out.size() >= limit) continue;
			JsonObject copy = new JsonObject();
			for (Map.Entry<String, JsonElement> f : a.entrySet()) copy.add(f.getKey(), f.getValue());
			copy.addProperty("receiver_id", p.id);
			copy.addProperty("status", read ? 1 : 0);
			out.add(copy);
			p.readAnnouncements.add(a.get("id").getAsInt());
		}
		return map("announcements", out, "not_read_announcements", unread);
	}

	// ---- matches ----

	private JsonObject match(int id) {
		for (JsonElement e : seed.getAsJsonArray("matches")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
		throw new Fail(404, "Unknown match " + id);
	}

	private static boolean open(JsonObject m) {
		return OPEN.matcher(m.get("status").getAsString()).matches();
	}

	private static boolean finished(JsonObject m) {
		return m.get("status").getAsString().matches("FT|AET|Pen\\.|Aban\\.");
	}

	private JsonObject team(JsonObject m, int side) {
		return seed.getAsJsonObject("teams").getAsJsonObject(m.getAsJsonArray("teams").get(side).getAsString());
	}

	private Map<String, Object> matchBasic(JsonObject m) {
		String league = m.get("league").getAsString();
		JsonArray teams = m.getAsJsonArray("teams");
		return map("id", m.get("id").getAsInt(), "matchdate", LocalDate.now().plusDays(m.get("day").getAsInt()).toString(),
				"matchtime", m.get("time").getAsString(), "teamname1", team(m, 0).get("name").getAsString(), "teamid1", teams.get(0).getAsInt(),
				"teamname2", team(m, 1).get("name").getAsString(), "teamid2", teams.get(1).getAsInt(), "matchstatus", m.get("status").getAsString(),
				"localteamscore", m.getAsJsonArray("score").get(0).getAsString(), "visitorteamscore", m.getAsJsonArray("score").get(1).getAsString(),
				"leaguename", seed.getAsJsonObject("leagues").getAsJsonArray(league).get(0).getAsString(), "leagueid", Integer.parseInt(league));
	}

	private Object matchList(Map<String, String> in) {
		LocalDate day = in.containsKey("date") ? LocalDate.parse(in.get("date"), DateTimeFormatter.ofPattern("dd/MM/yyyy")) : LocalDate.now();
		Map<Integer, Map<String, Object>> leagues = new LinkedHashMap<>();
		Map<Integer, Object> onDay = new LinkedHashMap<>();
		for (JsonElement e : seed.getAsJsonArray("matches")) {
			JsonObject m = e.getAsJsonObject();
			if (!LocalDate.now().plusDays(m.get("day").getAsInt()).equals(day)) continue;
			Map<String, Object> basic = matchBasic(m);
			int league = m.get("league").getAsInt();
			onDay.putIfAbsent(league, map("leagueid", league, "leaguename", basic.get("leaguename")));
			if (in.containsKey("league_id") && intOf(in.get("league_id")) != league) continue;
			String country = seed.getAsJsonObject("leagues").getAsJsonArray(String.valueOf(league)).get(1).getAsString();
			@SuppressWarnings("unchecked")
			List<Object> matches = (List<Object>) leagues.computeIfAbsent(league,
					k -> map("leagueid", k, "leaguename", basic.get("leaguename"), "country", country, "matches", new ArrayList<>())).get("matches");
			matches.add(basic);
		}
		return map("leagues", new ArrayList<>(leagues.values()), "leagues_on_day", new ArrayList<>(onDay.values()));
	}

	private JsonArray squadEntry(int playerId) {
		for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("teams").entrySet()) {
			for (JsonElement s : t.getValue().getAsJsonObject().getAsJsonArray("squad")) {
				if (s.getAsJsonArray().get(0).getAsInt() == playerId) return s.getAsJsonArray();
			}
		}
		return null;
	}

	private Object matchDetail(JsonObject m) {
		Map<String, Object> bean = matchBasic(m);
		bean.put("localteamshirt", "shirt_" + bean.get("teamid1"));
		bean.put("visitorteamshirt", "shirt_" + bean.get("teamid2"));
		List<Object> events = new ArrayList<>();
		for (JsonElement e : m.getAsJsonArray("events")) {
			JsonArray ev = e.getAsJsonArray();
			JsonArray who = squadEntry(ev.get(1).getAsInt());
			events.add(map("id", m.get("id").getAsInt() * 100 + events.size(), "matchid", m.get("id").getAsInt(), "eventid", events.size() + 1,
					"islocalteam", ev.get(0).getAsInt(), "playername", who == null ? "" : who.get(1).getAsString(), "playerid", ev.get(1).getAsInt(),
					"minute", ev.get(3).getAsString(), "ispenaltygoal", 0, "isowngoal", 0, "eventtype", ev.get(2).getAsString(), "extraminute", ""));
		}
		bean.put("livescore", events);
		return bean;
	}

	private Map<String, Object> footballer(JsonArray s, int teamId, int order) {
		return map("id", s.get(0).getAsInt(), "playerid", s.get(0).getAsInt(), "teamid", teamId, "name", s.get(1).getAsString(),
				"squadorder", String.valueOf(order), "age", s.get(3).getAsString(), "position", s.get(2).getAsString());
	}

	private Object squads(JsonObject m) {
		List<List<Object>> sides = new ArrayList<>();
		for (int side = 0; side < 2; side++) {
			List<Object> list = new ArrayList<>();
			for (JsonElement s : team(m, side).getAsJsonArray("squad")) {
				list.add(footballer(s.getAsJsonArray(), m.getAsJsonArray("teams").get(side).getAsInt(), list.size() + 1));
			}
			sides.add(list);
		}
		return map("local_squad", sides.get(0), "visitor_squad", sides.get(1));
	}

	private Object lineups(JsonObject m) {
		List<List<Object>> sides = new ArrayList<>();
		for (int side = 0; side < 2; side++) {
			List<Object> list = new ArrayList<>();
			for (JsonElement id : team(m, side).getAsJsonArray("lineup")) {
				JsonArray s = squadEntry(id.getAsInt());
				list.add(map("id", m.get("id").getAsInt() * 100 + list.size(), "matchid", m.get("id").getAsInt(), "playernumber", list.size() + 1,
						"playername", s.get(1).getAsString(), "playerid", id.getAsInt(), "booking", "", "position", s.get(2).getAsString()));
			}
			sides.add(list);
		}
		return map("local_lineup", sides.get(0), "visitor_lineup", sides.get(1));
	}

	private Object h2h(JsonObject m) {
		int local = m.getAsJsonArray("teams").get(0).getAsInt();
		int visitor = m.getAsJsonArray("teams").get(1).getAsInt();
		List<Object> localHistory = new ArrayList<>(), visitorHistory = new ArrayList<>(), both = new ArrayList<>();
		List<JsonObject> past = new ArrayList<>();
		for (JsonElement e : seed.getAsJsonArray("matches")) if (finished(e.getAsJsonObject())) past.add(e.getAsJsonObject());
		past.sort((a, b) -> b.get("day").getAsInt() - a.get("day").getAsInt());
		for (JsonObject p : past) {
			int one = p.getAsJsonArray("teams").get(0).getAsInt(), two = p.getAsJsonArray("teams").get(1).getAsInt();
			boolean hasLocal = one == local || two == local;
			boolean hasVisitor = one == visitor || two == visitor;
			if (hasLocal) localHistory.add(matchBasic(p));
			if (hasVisitor) visitorHistory.add(matchBasic(p));
			if (hasLocal && hasVisitor) both.add(matchBasic(p));
		}
		return map("local_history", localHistory, "visitor_history", visitorHistory, "h2h_history", both);
	}

	// ---- odds and forecasts ----

	/** The odd at a global index of the seed's odds: {market name, market value, odd name, odd value}. */
	private JsonElement[] odd(int index) {
		for (String market : markets) {
			JsonArray list = seed.getAsJsonObject("odds").getAsJsonArray(market);
			if (index < list.size()) {
				JsonArray o = list.get(index).getAsJsonArray();
				return new JsonElement[] {new JsonPrimitive(market), o.get(0), o.get(1), o.get(2)};
			}
			index -= list.size();
		}
		return null;
	}

	private static int pointsWin(double value) {
		return (int) Math.round(value * 10);
	}

	private Map<String, Object> oddBean(int matchId, int index, String idKey) {
		JsonElement[] o = odd(index);
		return map(idKey, matchId * 100 + index, "matches_id", matchId, "market_name", o[0].getAsString(), "market_value", o[1].getAsString(),
				"odd_name", o[2].getAsString(), "odd_value", o[3].getAsDouble(), "odds_id", markets.indexOf(o[0].getAsString()) + 1);
	}

	private int[] forecastIn(Player p, int matchId, String market) {
		for (int[] f : p.forecasts) if (f[1] == matchId && odd(f[2])[0].getAsString().equals(market)) return f;
		return null;
	}

	private Object odds(Player p, JsonObject m) {
		int matchId = m.get("id").getAsInt();
		Map<String, Object> out = new LinkedHashMap<>();
		int index = 0;
		for (String market : markets) {
			int[] chosen = forecastIn(p, matchId, market);
			List<Object> list = new ArrayList<>();
			for (int i = seed.getAsJsonObject("odds").getAsJsonArray(market).size(); i > 0; i--, index++) {
				Map<String, Object> bean = oddBean(matchId, index, "id");
				bean.put("selected", chosen != null && chosen[2] == index);
				list.add(bean);
			}
			out.put(market, map("odds", list, "odd_available", open(m), "odd_used", chosen != null));
		}
		return out;
	}

	private void makeForecast(Player p, int matchId, int oddId, int footballerId) {
		JsonObject m = match(matchId);
		int index = oddId - matchId * 100;
		if (oddId / 100 != matchId || index < 0 || odd(index) == null) throw new Fail(400, "Unknown odd " + oddId);
		if (!open(m)) throw new Fail(424, "The match has started");
		boolean first = true;
		for (int[] f : p.forecasts) if (f[1] == matchId) first = false;
		if (first) {
			if (p.matchesFree > 0) p.matchesFree--;
			else if (p.matchesPremium > 0) p.matchesPremium--;
			else throw new Fail(402, "No matches left");
		}
		int[] old = forecastIn(p, matchId, odd(index)[0].getAsString());
		if (old != null) p.forecasts.remove(old);
		p.forecasts.add(new int[] {nextId++, matchId, index, footballerId});
	}

	private Object forecastResults(Player p, JsonObject m) {
		int matchId = m.get("id").getAsInt();
		List<Object> forecasts = new ArrayList<>();
		int subtotal = 0;
		for (int[] f : p.forecasts) {
			if (f[1] != matchId) continue;
			double value = odd(f[2])[3].getAsDouble();
			JsonArray who = squadEntry(f[3]);
			subtotal += pointsWin(value);
			forecasts.add(map("id", f[0], "forecast_type_id", markets.indexOf(odd(f[2])[0].getAsString()) + 1, "gs_odds_id", matchId * 100 + f[2],
					"footballer_id", f[3], "ratio", value, "points_win", pointsWin(value), "points_lose", 10, "success", 0,
					"player_forecast_id", f[0], "forecast_result_id", 0, "gs_odd", oddBean(matchId, f[2], "gs_odds_id"),
					"footballer", who == null ? null : footballer(who, 0, 0)));
		}
		List<Object> coins = new ArrayList<>();
		double percentage = 0;
		for (int coin : p.usedCoins.getOrDefault(matchId, new ArrayList<>())) {
			Map<String, Object> bean = coin(coin, false);
			coins.add(bean);
			if ((Integer) bean.get("does_add_percentage") == 1) percentage += (Integer) bean.get("extra_percentage");
		}
		Map<String, Object> summary = map("odds_id", 0, "player_id", p.id, "matches_id", matchId, "forecast_status", finished(m) ? 2 : 1,
				"points_subtotal", subtotal, "coins_extra_percentage", percentage,
				"points_total", (int) Math.round(subtotal * (1 + percentage / 100)), "player_uses_coin", coins);
		return map("forecasts", forecasts, "summary", summary);
	}

	// ---- coins and shop ----

	private Map<String, Object> coin(int id, boolean available) {
		for (JsonElement e : seed.getAsJsonArray("coins")) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				@SuppressWarnings("unchecked")
				Map<String, Object> bean = gson.fromJson(e, LinkedHashMap.class);
				for (Map.Entry<String, Object> f : bean.entrySet()) {
					if (f.getValue() instanceof Double) f.setValue(((Double) f.getValue()).intValue());
				}
				bean.put("available", available);
				return bean;
			}
		}
		throw new Fail(404, "Unknown coin " + id);
	}

	/** The player's coins by category; for a match, the coins used on it too (not available). */
	private Object coinList(Player p, JsonObject m) {
		if (m != null && !open(m)) throw new Fail(424, "The match has started");
		List<List<Object>> byCategory = new ArrayList<>();
		for (int i = 0; i < 3; i++) byCategory.add(new ArrayList<>());
		List<Integer> used = m == null ? new ArrayList<>() : p.usedCoins.getOrDefault(m.get("id").getAsInt(), new ArrayList<>());
		for (int id : p.coins) byCategory.get((Integer) coin(id, true).get("category")).add(coin(id, true));
		for (int id : used) byCategory.get((Integer) coin(id, false).get("category")).add(coin(id, false));
		return map("no_shiny_coins", byCategory.get(0), "shiny_coins", byCategory.get(1), "real_time_coins", byCategory.get(2));
	}

	private Object prize(List<Integer> ids, int matches) {
		List<Object> nonShiny = new ArrayList<>(), shiny = new ArrayList<>();
		for (int id : ids) {
			Map<String, Object> bean = coin(id, true);
			((Integer) bean.get("category") == 1 ? shiny : nonShiny).add(bean);
		}
		return map("no_shiny_coins", nonShiny, "shiny_coins", shiny, "matches", matches);
	}

	/** Gives the pack's matches and coins, taking coins in turn from the seed's (shiny: category 1). */
	private Object buyPack(Player p, int packId) {
		for (Map.Entry<String, JsonElement> group : seed.getAsJsonObject("packs").entrySet()) {
			for (JsonElement e : group.getValue().getAsJsonArray()) {
				JsonObject pack = e.getAsJsonObject();
				if (pack.get("id").getAsInt() != packId) continue;
				List<Integer> given = new ArrayList<>();
				for (boolean shiny : new boolean[] {false, true}) {
					int count = pack.get(shiny ? "coins_shiny" : "coins_non_shiny").getAsInt();
					List<Integer> kind = new ArrayList<>();
					for (JsonElement c : seed.getAsJsonArray("coins")) {
						if ((c.getAsJsonObject().get("category").getAsInt() == 1) == shiny) kind.add(c.getAsJsonObject().get("id").getAsInt());
					}
					for (int i = 0; i < count; i++) given.add(kind.get((p.coins.size() + i) % kind.size()));
				}
				p.coins.addAll(given);
				p.matchesPremium += pack.get("matches").getAsInt();
				return prize(given, pack.get("matches").getAsInt());
			}
		}
		throw new Fail(400, "Unknown pack " + packId);
	}

	// ---- helpers ----

	private static int intOf(String s) {
		if (s == null) throw new Fail(400, "A number is missing");
		return Integer.parseInt(s.trim());
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}
}
