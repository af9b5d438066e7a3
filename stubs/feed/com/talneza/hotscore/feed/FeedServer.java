/*
 * FeedServer: a STAND-IN for the app's feed servers, which can't be had: the REST API that
 * com.talneza.hotscore.network.NetworkServices calls (MyApp.APP_BASE_URL) and the socket.io feed
 * that SocketInteractor listens to (Constants.SOCKET_URL). It is test code, not part of the app.
 *
 * It loads a data file (stubs/feed-data.json; its "_about" key describes the format) and answers
 * every endpoint of NetworkServices from that data by path and query, in the JSON the app's
 * models read. Start times in the data are relative ("day" offset from the server's today, "time"
 * as the app shows it), so the data always has games today. Socket clients "subscribe" to and
 * "unsubscribe" from channels; the change requests POST /stub/events/{id} and
 * POST /stub/events/{id}/incidents change the data and push {"type":..., "id":..., "data":{...}}
 * under the channel's name to the channels the app's socket subjects listen on.
 *
 * Run: java com.talneza.hotscore.feed.FeedServer stubs/feed-data.json [apiPort socketPort]
 */
package com.talneza.hotscore.feed;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

public class FeedServer {

    /** Time zone offset in minutes that the API assumes when a request sends none, as the app does. */
    private static final int DEFAULT_TZ = 240;
    /** Key of the final result in a participant's results (Constants.SPORT_FINAL_RESULT_MAP_KEY). */
    private static final String FINAL = "72";
    private static final String LIVE = "inprogress";
    private static final String FINISHED = "finished";
    private static final String HOST = "127.0.0.1";
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter MEDIA_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'.000000Z'");
    /** Incident types: the icon name the app maps to a drawable, and the text for it. */
    private static final String[][] INCIDENT_TYPES = {
            {"goal", "Goal"}, {"penalty", "Penalty"}, {"own-goal", "Own goal"}, {"missed-penalty", "Missed penalty"},
            {"yellow-card", "Yellow card"}, {"red-card", "Red card"}, {"yellow-red-card", "Second yellow card"},
            {"substitution-in", "Substitution in"}, {"substitution-out", "Substitution out"}};
    private static final String[] PERIODS = {"", "1st half", "2nd half", "Extra time"};

    private final LocalDate today = LocalDate.now();
    private final Map<Integer, JsonObject> sports = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> participants = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> competitions = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> games = new LinkedHashMap<>();
    private final JsonArray users;

    private HttpServer http;
    private SocketIOServer socket;
    private int apiPort;
    private int socketPort;

    public FeedServer(JsonObject data) {
        index(data, "sports", sports);
        index(data, "categories", categories);
        index(data, "participants", participants);
        index(data, "competitions", competitions);
        index(data, "games", games);
        users = data.has("users") ? data.getAsJsonArray("users") : new JsonArray();
        for (JsonObject game : games.values()) {
            // [minute, side, type, player] rows become incident objects with ids.
            JsonArray incidents = new JsonArray();
            JsonArray rows = game.has("incidents") ? game.getAsJsonArray("incidents") : new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonArray r = rows.get(i).getAsJsonArray();
                incidents.add(obj("id", id(game) * 100 + i + 1, "minute", r.get(0), "side", r.get(1), "type", r.get(2),
                        "player", r.size() > 3 ? r.get(3) : ""));
            }
            game.add("incidents", incidents);
        }
    }

    public FeedServer(Path dataFile) throws IOException {
        this(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
    }

    // ---------------------------------------------------------------- life cycle

    /** Starts on free ports of 127.0.0.1. */
    public void start() throws IOException {
        start(0, 0);
    }

    /** Starts on the given ports of 127.0.0.1; 0 picks a free one. */
    public void start(int apiPort, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(HOST, apiPort), 0);
        http.createContext("/", this::handle);
        http.start();
        this.apiPort = http.getAddress().getPort();
        if (socketPort == 0) {
            try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getByName(HOST))) {
                socketPort = s.getLocalPort();
            }
        }
        this.socketPort = socketPort;
        Configuration config = new Configuration();
        config.setHostname(HOST);
        config.setPort(socketPort);
        // Polling only: the handshake then offers no websocket upgrade. The app's socket.io client
        // pauses polling while it upgrades, and that upgrade could stall with every packet held back.
        config.setTransports(Transport.POLLING);
        socket = new SocketIOServer(config);
        // A channel is a room; a push goes to the room as an event named like the channel.
        socket.addEventListener("subscribe", String.class, (client, channel, ack) -> client.joinRoom(channel));
        socket.addEventListener("unsubscribe", String.class, (client, channel, ack) -> client.leaveRoom(channel));
        socket.start();
    }

    public String getApiUrl() {
        return "http://" + HOST + ":" + apiPort + "/";
    }

    public String getSocketUrl() {
        return "http://" + HOST + ":" + socketPort + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (socket != null) socket.stop();
        http = null;
        socket = null;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1 && args.length != 3) {
            System.err.println("usage: FeedServer <data.json> [apiPort socketPort]");
            System.exit(2);
        }
        FeedServer server = new FeedServer(Path.of(args[0]));
        if (args.length == 3) server.start(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        else server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("api: " + server.getApiUrl());
        System.out.println("socket: " + server.getSocketUrl());
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement body;
        try {
            body = route(exchange);
        } catch (HttpError e) {
            status = e.status;
            body = obj("message", e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            body = obj("message", String.valueOf(e));
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] p = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, List<String>> query = parseForm(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = String.join("/", p);

        if (method.equals("POST") && path.matches("stub/events/[^/]+")) {
            return changeGame(game(p[2]), JsonParser.parseString(body).getAsJsonObject());
        }
        if (method.equals("POST") && path.matches("stub/events/[^/]+/incidents")) {
            return addIncident(game(p[2]), JsonParser.parseString(body).getAsJsonObject());
        }
        if (path.equals("api/v1/signin")) {
            if (!method.equals("POST")) throw new HttpError(405, "POST only");
            return signIn(parseForm(body));
        }
        if (!method.equals("GET")) throw new HttpError(405, "GET only");
        if (path.equals("api/v1/settings")) return settings();
        if (path.equals("api/v1/sports")) return stageList(query);
        if (path.equals("api/v1/favorites/events")) return myGames(query);
        if (path.equals("api/v1/categories")) return categoriesOf(byId(sports, first(query, "sport_id"), "sport"));
        if (path.matches("api/v1/draw/[^/]+")) return draw(competition(p[3]), first(query, "type"));
        if (path.matches("api/v1/tournaments/[^/]+/detail")) return details(competition(p[3]));
        if (path.matches("api/v1/tournaments/[^/]+/standing")) return standing(competition(p[3]));
        if (path.matches("api/v1/tournaments/[^/]+/top-scorers")) return topScorers(competition(p[3]));
        if (path.matches("api/v1/events/[^/]+")) return gameInner(game(p[3]));
        if (path.matches("api/v1/events/[^/]+/[^/]+")) {
            JsonObject game = game(p[3]);
            switch (p[4]) {
                case "statistics": return statistics(game);
                case "lineups": return lineups(game);
                case "incidents": return incidents(game);
                case "head-to-head": return first(query, "tab") == null ? h2hTabs(game) : h2hPanels(game, first(query, "tab"));
                case "videos": return videos(game);
                case "newses": return news(game);
                case "prediction": return prediction(game);
                default:
            }
        }
        throw new HttpError(404, "Unknown path " + path);
    }

    // ---------------------------------------------------------------- endpoints

    /** The sports, and the competitions marked "favourite" as the default favourites. */
    private JsonObject settings() {
        JsonArray defaults = new JsonArray();
        for (JsonObject comp : competitions.values()) {
            if (bool(comp, "favourite")) {
                defaults.add(obj("id", id(comp), "title", str(comp, "title"), "sportId", num(comp, "sport"),
                        "country", countryJson(num(comp, "category"))));
            }
        }
        return obj("sports", arr(sportsInOrder().map(this::sportJson)), "defaultTournaments", defaults);
    }

    /** A sport's competitions with their games on the requested day; only live ones for tab=inprogress. */
    private JsonObject stageList(Map<String, List<String>> query) {
        String slug = first(query, "slug");
        JsonObject sport = sports.values().stream().filter(s -> str(s, "slug").equals(slug)).findFirst()
                .orElseThrow(() -> new HttpError(404, "Unknown sport " + slug));
        String date = first(query, "date");
        LocalDate day = date == null || date.isEmpty() ? today : LocalDate.parse(date.substring(0, 10));
        int tz = first(query, "tz") == null ? DEFAULT_TZ : Integer.parseInt(first(query, "tz"));
        boolean liveOnly = LIVE.equals(first(query, "tab"));

        List<JsonObject> stages = new ArrayList<>();
        for (JsonObject comp : competitionsOf(sport)) {
            JsonArray events = arr(gamesOf(comp)
                    .filter(g -> start(g).plusMinutes(tz).toLocalDate().equals(day))
                    .filter(g -> !liveOnly || LIVE.equals(status(g)))
                    .map(this::eventJson));
            if (events.size() > 0) stages.add(with(stageJson(comp), "events", events));
        }
        if ("alphabet".equals(first(query, "sort"))) {
            stages.sort(Comparator.comparing((JsonObject s) -> str(s.getAsJsonObject("country"), "title"))
                    .thenComparing(s -> str(s, "title")));
        }
        return obj("stages", arr(stages.stream()));
    }

    /** The requested games (events[]=id ...), grouped by sport and then by competition. */
    private JsonArray myGames(Map<String, List<String>> query) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (String key : List.of("events[]", "events")) {
            for (String value : query.getOrDefault(key, List.of())) ids.add(Integer.parseInt(value));
        }
        JsonArray out = new JsonArray();
        sportsInOrder().forEach(sport -> {
            JsonArray stages = new JsonArray();
            for (JsonObject comp : competitionsOf(sport)) {
                JsonArray events = arr(gamesOf(comp).filter(g -> ids.contains(id(g)))
                        .map(g -> with(eventJson(g), "tournamentStages", stageJson(comp))));
                if (events.size() > 0) stages.add(with(stageJson(comp), "events", events));
            }
            if (stages.size() == 0) return;
            JsonObject resultType = obj("id", Integer.parseInt(FINAL), "isMain", true, "name", "Final result", "order", 1);
            out.add(obj("sport", obj("id", id(sport), "title", str(sport, "title"), "resultTypes", arr(Stream.of(resultType))),
                    "tournamentStage", stages));
        });
        return out;
    }

    /** A token for a known e-mail and password, 401 otherwise. */
    private JsonObject signIn(Map<String, List<String>> form) {
        String email = String.valueOf(first(form, "email"));
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (str(user, "email").equalsIgnoreCase(email) && str(user, "password").equals(first(form, "password"))) {
                return obj("message", "success", "token", UUID.randomUUID().toString());
            }
        }
        throw new HttpError(401, "Wrong e-mail or password");
    }

    /** Countries that have competitions of the sport, each with those competitions. */
    private JsonArray categoriesOf(JsonObject sport) {
        JsonArray out = new JsonArray();
        categories.values().stream().sorted(Comparator.comparing(c -> str(c, "title"))).forEach(category -> {
            JsonArray tournaments = arr(competitionsOf(sport).stream()
                    .filter(comp -> num(comp, "category") == id(category))
                    .map(comp -> obj("id", id(comp), "title", str(comp, "title"))));
            if (tournaments.size() > 0) out.add(with(countryJson(id(category)), "tournaments", tournaments));
        });
        return out;
    }

    /** The pages a competition has: its standing table, if any, and each of its draws. */
    private JsonArray details(JsonObject comp) {
        JsonArray out = new JsonArray();
        if (comp.has("standing")) out.add(obj("title", "Standings", "name", "standing"));
        for (Map.Entry<String, JsonElement> draw : draws(comp).entrySet()) {
            out.add(obj("title", str(draw.getValue().getAsJsonObject(), "title"), "name", draw.getKey()));
        }
        return out;
    }

    /**
     * The table computed from the competition's finished games: matches, goals for, goals against
     * and points overall (param ids 1-4), at home (11-14) and away (21-24).
     */
    private JsonArray standing(JsonObject comp) {
        if (!comp.has("standing")) throw new HttpError(404, "No standing for " + id(comp));
        JsonObject config = comp.getAsJsonObject("standing");
        JsonArray points = config.has("points") ? config.getAsJsonArray("points") : arr(Stream.of(3, 1, 0).map(JsonPrimitive::new));
        Map<Integer, int[]> table = new LinkedHashMap<>(); // team -> {MP, GF, GA, Pts} overall, home, away
        gamesOf(comp).forEach(g -> {
            table.computeIfAbsent(num(g, "home"), k -> new int[12]);
            table.computeIfAbsent(num(g, "away"), k -> new int[12]);
            int[] score = finalScore(g);
            if (!FINISHED.equals(status(g)) || score == null) return;
            for (int side = 0; side < 2; side++) {
                int[] row = table.get(num(g, side == 0 ? "home" : "away"));
                int gf = score[side];
                int ga = score[1 - side];
                int pts = points.get(gf > ga ? 0 : gf == ga ? 1 : 2).getAsInt();
                for (int block : new int[]{0, 4 + 4 * side}) {
                    row[block]++;
                    row[block + 1] += gf;
                    row[block + 2] += ga;
                    row[block + 3] += pts;
                }
            }
        });
        List<Map.Entry<Integer, int[]>> rows = new ArrayList<>(table.entrySet());
        rows.sort(Comparator.comparingInt((Map.Entry<Integer, int[]> e) -> -e.getValue()[3])
                .thenComparingInt(e -> e.getValue()[2] - e.getValue()[1])
                .thenComparingInt(e -> -e.getValue()[1])
                .thenComparing(e -> str(participant(e.getKey()), "title")));
        int promotion = config.has("promotion") ? num(config, "promotion") : 0;
        JsonArray standingParticipants = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject params = new JsonObject();
            int[] values = rows.get(i).getValue();
            for (int k = 0; k < 12; k++) params.add(String.valueOf(k / 4 * 10 + k % 4 + 1), value(values[k]));
            standingParticipants.add(obj("id", rows.get(i).getKey(), "rank", i + 1, "color", i < promotion ? "promotion" : "",
                    "participant", participantJson(rows.get(i).getKey()), "standingParams", params));
        }
        String[][] names = {{"MP", "Matches played"}, {"GF", "Goals for"}, {"GA", "Goals against"}, {"Pts", "Points"}};
        JsonObject paramTypes = new JsonObject();
        for (int block = 0; block < 3; block++) {
            int b = block;
            paramTypes.add(String.valueOf(block + 1), arr(Stream.of(0, 1, 2, 3)
                    .map(k -> obj("id", b * 10 + k + 1, "name", names[k][1], "abbr", names[k][0]))));
        }
        JsonObject standing = obj("id", stageId(comp), "type", obj("id", 1, "paramTypes", paramTypes),
                "standingParticipants", standingParticipants);
        return arr(Stream.of(obj("id", id(comp), "title", str(comp, "title"), "standing", standing)));
    }

    /** Top scorers from rows [player, team, goals, assists], ranked by goals (ties share a rank). */
    private JsonObject topScorers(JsonObject comp) {
        List<JsonArray> rows = new ArrayList<>();
        if (comp.has("topScorers")) comp.getAsJsonArray("topScorers").forEach(r -> rows.add(r.getAsJsonArray()));
        rows.sort(Comparator.comparingInt((JsonArray r) -> -r.get(2).getAsInt()).thenComparingInt(r -> -r.get(3).getAsInt()));
        JsonArray list = new JsonArray();
        int rank = 0;
        for (int i = 0; i < rows.size(); i++) {
            JsonArray r = rows.get(i);
            if (i == 0 || rows.get(i - 1).get(2).getAsInt() != r.get(2).getAsInt()) rank = i + 1;
            JsonObject team = participant(r.get(1).getAsInt());
            JsonObject player = obj("id", id(comp) * 100 + i + 1, "title", r.get(0), "logo", "", "type", "person",
                    "country", countryJson(num(team, "category")),
                    "activeTeams", arr(Stream.of(obj("id", id(team), "shortTitle", str(team, "short"), "logo", str(team, "logo")))));
            JsonObject params = obj("1", value(r.get(2).getAsInt()), "2", value(r.get(3).getAsInt()));
            list.add(obj("id", id(comp) * 100 + i + 1, "rank", rank, "participant", player, "standingParams", params));
        }
        JsonObject standing = obj("id", stageId(comp), "standingParticipants", list);
        if (!rows.isEmpty()) {
            // The app reads paramTypes[1] as the goals column and paramTypes[0] as the assists one.
            standing.add("type", obj("id", 2, "paramTypes", arr(Stream.of(
                    obj("id", 2, "name", "Assists", "abbr", "A"), obj("id", 1, "name", "Goals", "abbr", "G")))));
        }
        return obj("standing", standing);
    }

    /** One draw of a competition: its rounds as tabs, and each round's pairings with their results. */
    private JsonObject draw(JsonObject comp, String type) {
        JsonObject draws = draws(comp);
        if (type == null || !draws.has(type)) throw new HttpError(404, "No draw " + type + " for " + id(comp));
        JsonArray rounds = draws.getAsJsonObject(type).getAsJsonArray("rounds");
        JsonArray roundTypes = new JsonArray();
        JsonObject drawEvents = new JsonObject();
        for (int r = 0; r < rounds.size(); r++) {
            JsonObject round = rounds.get(r).getAsJsonObject();
            roundTypes.add(obj("id", r + 1, "name", str(round, "name"), "value", str(round, "value")));
            JsonArray events = new JsonArray();
            JsonArray pairs = round.getAsJsonArray("pairs");
            for (int i = 0; i < pairs.size(); i++) {
                JsonArray pair = pairs.get(i).getAsJsonArray();
                int eventId = stageId(comp) * 1000 + (r + 1) * 100 + i + 1;
                List<String> names = new ArrayList<>();
                JsonArray drawParticipants = new JsonArray();
                for (int side = 0; side < 2; side++) {
                    int id = pair.get(side).getAsInt(); // 0: a place not decided yet
                    names.add(id == 0 ? "?" : str(participant(id), "title"));
                    if (id != 0) {
                        drawParticipants.add(obj("id", eventId * 10 + side + 1, "number", side + 1, "participants", participantJson(id)));
                    }
                }
                JsonArray results = new JsonArray();
                if (pair.size() > 2) {
                    for (JsonElement result : pair.get(2).getAsJsonArray()) {
                        results.add(arr(Stream.of(result.getAsString().split(":")).map(s -> new JsonPrimitive(s.trim()))));
                    }
                }
                events.add(obj("id", eventId, "drawEventId", String.valueOf(eventId), "name", String.join(" - ", names),
                        "drawOrder", i + 1, "drawEventParticipants", drawParticipants, "eventResults", results,
                        "drawEventDetails", new JsonArray()));
            }
            drawEvents.add(str(round, "value"), events);
        }
        JsonObject drawModel = obj("id", id(comp), "tournamentStageId", stageId(comp),
                "drawTypeId", new ArrayList<>(draws.keySet()).indexOf(type) + 1,
                "tournamentStage", obj("id", stageId(comp), "title", str(comp, "title")), "drawEvents", drawEvents);
        return obj("draw", arr(Stream.of(drawModel)), "roundTypes", roundTypes);
    }

    /** A game for its own page: the list fields plus which media it has. */
    private JsonObject gameInner(JsonObject game) {
        JsonObject out = eventJson(game);
        out.addProperty("hasNewses", game.has("news"));
        out.addProperty("hasVideos", game.has("videos"));
        out.addProperty("hasPrediction", game.has("prediction"));
        out.addProperty("hasLiveStreams", false);
        return out;
    }

    /** Statistics rows [name, home, away]; a side's percent is its share of the two values. */
    private JsonObject statistics(JsonObject game) {
        JsonArray list = new JsonArray();
        for (JsonElement e : part(game, "statistics")) {
            JsonArray row = e.getAsJsonArray();
            String home = row.get(1).getAsString();
            String away = row.get(2).getAsString();
            int homePercent = 50;
            try {
                double h = Double.parseDouble(home);
                double a = Double.parseDouble(away);
                if (h + a > 0) homePercent = (int) Math.round(100 * h / (h + a));
            } catch (NumberFormatException ignored) {
                // values that are not numbers split evenly
            }
            list.add(obj("id", list.size() + 1, "name", row.get(0), "params", obj(
                    "1", obj("value", home, "percent", homePercent), "2", obj("value", away, "percent", 100 - homePercent))));
        }
        return obj("id", id(game), "startDate", API_DATE.format(start(game)), "statistics", list);
    }

    /** Line-ups from [shirt, name, role] rows per side; role 1 starts, role 2 is a substitute. */
    private JsonObject lineups(JsonObject game) {
        JsonArray sides = part(game, "lineups");
        Set<Integer> usedRoles = new LinkedHashSet<>();
        JsonObject eventParticipants = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonObject team = participant(num(game, side == 0 ? "home" : "away"));
            JsonArray rows = sides.get(side).getAsJsonArray();
            JsonArray players = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                JsonArray row = rows.get(i).getAsJsonArray();
                int playerId = id(game) * 100 + side * 50 + i + 1;
                JsonObject desc = obj("id", playerId, "title", row.get(1), "name", row.get(1), "shortTitle", row.get(1),
                        "logo", "", "country", countryJson(num(team, "category")));
                players.add(obj("id", playerId, "pos", i + 1, "shirtNumber", row.get(0), "roleId", row.get(2), "participant", desc));
                usedRoles.add(row.get(2).getAsInt());
            }
            eventParticipants.add(String.valueOf(side + 1), obj("id", id(team), "participantIndex", side + 1, "lineups", players));
        }
        JsonArray roles = arr(usedRoles.stream().map(role -> obj("id", role, "order", role,
                "title", role == 1 ? "Starting line-up" : role == 2 ? "Substitutes" : "Role " + role)));
        JsonObject comp = competitionOf(game);
        JsonObject event = obj("id", id(game), "tournamentStageId", stageId(comp),
                "canFavorite", !game.has("canFavorite") || bool(game, "canFavorite"), "startDate", API_DATE.format(start(game)),
                "tournamentStages", obj("id", stageId(comp), "title", str(comp, "title"), "sport", sportJson(sportOf(game))),
                "eventParticipants", eventParticipants);
        if (LIVE.equals(status(game)) && game.has("elapsed")) event.addProperty("elapsedTime", str(game, "elapsed"));
        if (winner(game) != -1) event.addProperty("winner", String.valueOf(winner(game)));
        return obj("id", id(game), "roles", roles, "event", event);
    }

    /**
     * Incidents by period (minute up to 45: 1st half, up to 90: 2nd half, later: extra time), each
     * period's score computed from its goals. The participants come along for the tennis-like
     * reading of the same path.
     */
    private JsonObject incidents(JsonObject game) {
        int lastPeriod = FINISHED.equals(status(game)) ? 2 : LIVE.equals(status(game)) ? 1 : 0;
        if (LIVE.equals(status(game)) && game.has("elapsed")) {
            lastPeriod = Math.max(1, periodOf(Integer.parseInt("0" + str(game, "elapsed").replaceAll("\\D.*$", ""))));
        }
        int[][] goals = new int[4][2];
        JsonArray incidents = new JsonArray();
        for (JsonElement e : game.getAsJsonArray("incidents")) {
            JsonObject incident = e.getAsJsonObject();
            int period = periodOf(num(incident, "minute"));
            int side = num(incident, "side");
            lastPeriod = Math.max(lastPeriod, period);
            if (str(incident, "type").equals("goal") || str(incident, "type").equals("penalty")) goals[period][side - 1]++;
            if (str(incident, "type").equals("own-goal")) goals[period][2 - side]++;
            incidents.add(incidentJson(incident));
        }
        JsonArray periods = new JsonArray();
        JsonArray results = new JsonArray();
        for (int period = 1; period <= lastPeriod; period++) {
            periods.add(obj("id", period, "sportId", id(sportOf(game)), "title", PERIODS[period],
                    "resultType", obj("id", period, "name", PERIODS[period])));
            for (int side = 1; side <= 2; side++) {
                results.add(obj("id", period * 10 + side, "participantIndex", side, "resultTypeId", period,
                        "value", String.valueOf(goals[period][side - 1])));
            }
        }
        return obj("id", id(game), "periods", periods, "results", results, "incidents", incidents,
                "eventParticipants", participantsJson(game, true));
    }

    /** Tabs: both teams' meetings, then each team's own last games. */
    private JsonObject h2hTabs(JsonObject game) {
        return obj("tabs", arr(Stream.of(
                obj("name", "overall", "title", "Head to head", "configs", new JsonArray()),
                obj("name", "home", "title", str(participant(num(game, "home")), "title"), "configs", new JsonArray()),
                obj("name", "away", "title", str(participant(num(game, "away")), "title"), "configs", new JsonArray()))));
    }

    /** Finished earlier games of the sport for one tab, newest first; highlight is the focused team's side. */
    private JsonObject h2hPanels(JsonObject game, String tab) {
        int home = num(game, "home");
        int away = num(game, "away");
        if (!List.of("overall", "home", "away").contains(tab)) throw new HttpError(404, "Unknown tab " + tab);
        int focus = tab.equals("away") ? away : home;
        String title = tab.equals("overall") ? "Head to head" : "Last games: " + str(participant(focus), "title");
        JsonArray data = arr(games.values().stream()
                .filter(g -> FINISHED.equals(status(g)) && start(g).isBefore(start(game)) && sportOf(g) == sportOf(game))
                .filter(g -> tab.equals("overall") ? Set.of(num(g, "home"), num(g, "away")).equals(Set.of(home, away))
                        : num(g, "home") == focus || num(g, "away") == focus)
                .sorted(Comparator.comparing((JsonObject g) -> start(g)).reversed())
                .map(g -> obj("id", id(g), "eventParticipants", participantsJson(g, true),
                        "highlight", num(g, "home") == focus ? 1 : 2, "tournamentStages", stageJson(competitionOf(g)),
                        "tournamentStageId", stageId(competitionOf(g)), "slug", str(sportOf(g), "slug"),
                        "startDate", API_DATE.format(start(g)), "winner", winner(g))));
        JsonObject panel = obj("count", data.size(), "hasShowMore", false, "title", title, "name", tab, "page", 1, "data", data);
        return obj("panels", arr(Stream.of(panel)));
    }

    /** Videos [title, url], dated hours before the game. */
    private JsonArray videos(JsonObject game) {
        JsonArray out = new JsonArray();
        for (JsonElement e : game.has("videos") ? game.getAsJsonArray("videos") : new JsonArray()) {
            JsonArray row = e.getAsJsonArray();
            out.add(obj("id", id(game) * 10 + out.size() + 1, "title", row.get(0),
                    "created_at", MEDIA_DATE.format(start(game).minusHours(out.size() + 1)), "url", row.get(1)));
        }
        return out;
    }

    /** News [title, link], dated hours before the game. */
    private JsonObject news(JsonObject game) {
        JsonArray list = new JsonArray();
        for (JsonElement e : game.has("news") ? game.getAsJsonArray("news") : new JsonArray()) {
            JsonArray row = e.getAsJsonArray();
            int newsId = id(game) * 10 + list.size() + 1;
            list.add(obj("id", newsId, "title", row.get(0), "link", row.get(1),
                    "created_at", MEDIA_DATE.format(start(game).minusHours(2L * (list.size() + 1))),
                    "image", obj("id", newsId, "type_id", 1, "url", "")));
        }
        return obj("data", list);
    }

    private JsonObject prediction(JsonObject game) {
        if (!game.has("prediction")) throw new HttpError(404, "No prediction for " + id(game));
        return with(game.getAsJsonObject("prediction").deepCopy(), "id", new JsonPrimitive(id(game)));
    }

    // ---------------------------------------------------------------- change requests and pushes

    /**
     * Applies {"score":[h,a]}, {"sets":[[h,a]...]}, {"status":..., "statusTitle":...} and
     * {"elapsed":...} to a game and pushes the changed fields to "events.<id>", "sports.<sportId>"
     * and, while the game is or was in progress, "live.<sportId>". Answers the changed game.
     */
    private JsonObject changeGame(JsonObject game, JsonObject change) {
        boolean wasLive = LIVE.equals(status(game));
        for (String key : List.of("score", "sets", "status", "statusTitle", "elapsed")) {
            if (change.has(key)) game.add(key, change.get(key).deepCopy());
        }
        JsonObject data = obj("id", id(game));
        if (change.has("score") || change.has("sets")) data.add("eventParticipants", participantsJson(game, false));
        if (change.has("status") || change.has("statusTitle")) data.add("status", statusJson(game));
        if ((change.has("elapsed") || change.has("status")) && LIVE.equals(status(game)) && game.has("elapsed")) {
            data.addProperty("elapsedTime", str(game, "elapsed"));
        }
        if (winner(game) != -1) data.addProperty("winner", winner(game));

        int sportId = id(sportOf(game));
        push("events." + id(game), "event", id(game), data);
        push("sports." + sportId, "event", id(game), data);
        if (wasLive || LIVE.equals(status(game))) push("live." + sportId, "event", id(game), data);
        return eventJson(game);
    }

    /** Adds {"minute", "side", "type", "player"} as a new incident, or updates the one with its "id". */
    private JsonObject addIncident(JsonObject game, JsonObject change) {
        JsonArray stored = game.getAsJsonArray("incidents");
        JsonObject incident = null;
        int nextId = id(game) * 100 + 1;
        for (JsonElement e : stored) {
            nextId = Math.max(nextId, id(e.getAsJsonObject()) + 1);
            if (change.has("id") && id(e.getAsJsonObject()) == num(change, "id")) incident = e.getAsJsonObject();
        }
        if (incident == null) {
            incident = obj("id", nextId, "minute", 0, "side", 1, "type", "goal", "player", "");
            stored.add(incident);
        }
        for (String key : List.of("minute", "side", "type", "player")) {
            if (change.has(key)) incident.add(key, change.get(key).deepCopy());
        }
        JsonObject json = incidentJson(incident);
        push("events." + id(game) + ".incidents", "incident", id(game), json);
        return json;
    }

    private void push(String channel, String type, int id, JsonObject data) {
        String message = obj("type", type, "id", id, "data", data).toString();
        try {
            // Sent as a JSON object: netty-socketio writes a Jackson tree as it is.
            socket.getRoomOperations(channel).sendEvent(channel, new ObjectMapper().readTree(message));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject eventJson(JsonObject game) {
        JsonObject comp = competitionOf(game);
        JsonObject event = obj("id", id(game), "startDate", API_DATE.format(start(game)),
                "canFavorite", !game.has("canFavorite") || bool(game, "canFavorite"), "tournamentStageId", stageId(comp),
                "winner", winner(game), "status", statusJson(game), "eventParticipants", participantsJson(game, true),
                "tournamentStage", stageJson(comp), "properties", obj(
                        "hasIncidents", game.getAsJsonArray("incidents").size() > 0 ? "yes" : "no",
                        "hasStatistics", game.has("statistics") ? "yes" : "no",
                        "hasLineups", game.has("lineups") ? "yes" : "no"));
        if (LIVE.equals(status(game)) && game.has("elapsed")) event.addProperty("elapsedTime", str(game, "elapsed"));
        return event;
    }

    /** Both sides keyed "1" and "2"; without the participants' descriptions for a results update. */
    private JsonObject participantsJson(JsonObject game, boolean withDescriptions) {
        JsonObject out = new JsonObject();
        for (int side = 0; side < 2; side++) {
            JsonObject p = obj("id", id(game) * 10 + side + 1, "participantIndex", side + 1, "results", resultsJson(game, side));
            if (withDescriptions) p.add("participant", participantJson(num(game, side == 0 ? "home" : "away")));
            out.add(String.valueOf(side + 1), p);
        }
        return out;
    }

    /** The final result under "72" (the score, or the sets won), then each set under "1", "2", ... */
    private JsonObject resultsJson(JsonObject game, int side) {
        JsonObject results = new JsonObject();
        int[] score = finalScore(game);
        if (score != null) results.add(FINAL, value(score[side]));
        if (game.has("sets")) {
            JsonArray sets = game.getAsJsonArray("sets");
            for (int i = 0; i < sets.size(); i++) results.add(String.valueOf(i + 1), value(sets.get(i).getAsJsonArray().get(side).getAsInt()));
        }
        return results;
    }

    /** The score, or the sets won (a set is won with 6 games and a lead of 2, or with 7). Null if neither. */
    private static int[] finalScore(JsonObject game) {
        if (game.has("score")) {
            JsonArray s = game.getAsJsonArray("score");
            return new int[]{s.get(0).getAsInt(), s.get(1).getAsInt()};
        }
        if (!game.has("sets")) return null;
        int[] won = new int[2];
        for (JsonElement e : game.getAsJsonArray("sets")) {
            int h = e.getAsJsonArray().get(0).getAsInt();
            int a = e.getAsJsonArray().get(1).getAsInt();
            if ((Math.max(h, a) >= 6 && Math.abs(h - a) >= 2) || Math.max(h, a) == 7) won[h > a ? 0 : 1]++;
        }
        return won;
    }

    /** 1 or 2 for the side that won a finished game, 0 for a draw, -1 while not finished. */
    private static int winner(JsonObject game) {
        int[] score = finalScore(game);
        if (!FINISHED.equals(status(game)) || score == null) return -1;
        return score[0] > score[1] ? 1 : score[0] < score[1] ? 2 : 0;
    }

    private static JsonObject statusJson(JsonObject game) {
        String type = status(game);
        String title = game.has("statusTitle") ? str(game, "statusTitle")
                : type.equals(LIVE) ? "Live" : type.equals(FINISHED) ? "Finished" : "Not started";
        return obj("type", type, "title", title);
    }

    private static JsonObject incidentJson(JsonObject incident) {
        String icon = str(incident, "type");
        int typeId = 0;
        while (typeId < INCIDENT_TYPES.length && !INCIDENT_TYPES[typeId][0].equals(icon)) typeId++;
        String name = typeId < INCIDENT_TYPES.length ? INCIDENT_TYPES[typeId][1] : icon;
        int minute = num(incident, "minute");
        return obj("id", id(incident), "elapsed", minute, "participantIndex", num(incident, "side"),
                "type", obj("id", typeId + 1, "name", name, "icon", icon),
                // The app sorts a period's incidents by this text, so it is zero-padded.
                "order", String.format("%03d-%07d", minute, id(incident)), "periodId", periodOf(minute),
                "participant", obj("id", id(incident), "title", str(incident, "player"), "name", str(incident, "player"), "logo", ""));
    }

    private JsonObject stageJson(JsonObject comp) {
        return obj("id", stageId(comp), "title", str(comp, "title"), "country", countryJson(num(comp, "category")),
                "season", obj("id", stageId(comp), "tournamentId", id(comp), "title", str(comp, "season")),
                "sport", sportJson(sports.get(num(comp, "sport"))));
    }

    private JsonObject sportJson(JsonObject sport) {
        return obj("id", id(sport), "title", str(sport, "title"), "slug", str(sport, "slug"),
                "order", num(sport, "order"), "showResults", bool(sport, "showResults"),
                "isActive", sport.has("isActive") ? num(sport, "isActive") : 1);
    }

    private JsonObject participantJson(int id) {
        JsonObject p = participant(id);
        return obj("id", id, "title", str(p, "title"), "logo", str(p, "logo"),
                "gender", p.has("gender") ? str(p, "gender") : "male", "type", p.has("type") ? str(p, "type") : "team");
    }

    private JsonObject countryJson(int categoryId) {
        JsonObject category = categories.get(categoryId);
        return category == null ? new JsonObject() : obj("id", categoryId, "title", str(category, "title"), "logo", str(category, "logo"));
    }

    private static JsonObject value(int v) {
        return obj("value", String.valueOf(v));
    }

    // ---------------------------------------------------------------- data access

    /** Start in the API's form: the data's "time" is the time the app shows, UTC + 240 minutes. */
    private LocalDateTime start(JsonObject game) {
        LocalTime time = LocalTime.parse(game.has("time") ? str(game, "time") : "12:00");
        return LocalDateTime.of(today.plusDays(num(game, "day")), time).minusMinutes(DEFAULT_TZ);
    }

    private static String status(JsonObject game) {
        return game.has("status") ? str(game, "status") : "notstarted";
    }

    private static int periodOf(int minute) {
        return minute <= 45 ? 1 : minute <= 90 ? 2 : 3;
    }

    private Stream<JsonObject> sportsInOrder() {
        return sports.values().stream().sorted(Comparator.comparingInt(s -> num(s, "order")));
    }

    private List<JsonObject> competitionsOf(JsonObject sport) {
        return competitions.values().stream().filter(c -> num(c, "sport") == id(sport)).toList();
    }

    private Stream<JsonObject> gamesOf(JsonObject comp) {
        return games.values().stream().filter(g -> num(g, "comp") == id(comp)).sorted(Comparator.comparing(this::start));
    }

    private JsonObject competitionOf(JsonObject game) {
        return competitions.get(num(game, "comp"));
    }

    private JsonObject sportOf(JsonObject game) {
        return sports.get(num(competitionOf(game), "sport"));
    }

    private static int stageId(JsonObject comp) {
        return comp.has("stageId") ? num(comp, "stageId") : id(comp);
    }

    private static JsonObject draws(JsonObject comp) {
        return comp.has("draws") ? comp.getAsJsonObject("draws") : new JsonObject();
    }

    private static JsonArray part(JsonObject game, String key) {
        if (!game.has(key)) throw new HttpError(404, "No " + key + " for " + id(game));
        return game.getAsJsonArray(key);
    }

    private JsonObject game(String id) {
        return byId(games, id, "game");
    }

    private JsonObject competition(String id) {
        return byId(competitions, id, "competition");
    }

    private JsonObject participant(int id) {
        JsonObject p = participants.get(id);
        if (p == null) throw new IllegalStateException("The data names unknown participant " + id);
        return p;
    }

    private static JsonObject byId(Map<Integer, JsonObject> map, String id, String what) {
        JsonObject found = id != null && id.matches("-?\\d{1,9}") ? map.get(Integer.parseInt(id)) : null;
        if (found == null) throw new HttpError(404, "Unknown " + what + " " + id);
        return found;
    }

    private static void index(JsonObject data, String key, Map<Integer, JsonObject> into) {
        if (!data.has(key)) return;
        for (JsonElement e : data.getAsJsonArray(key)) into.put(id(e.getAsJsonObject()), e.getAsJsonObject().deepCopy());
    }

    private static int id(JsonObject o) {
        return num(o, "id");
    }

    private static int num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    /** An object from key, value pairs; values are JSON elements, numbers, booleans or text. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonArray arr(Stream<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject with(JsonObject o, String key, JsonElement value) {
        o.add(key, value);
        return o;
    }

    private static String first(Map<String, List<String>> map, String key) {
        List<String> values = map.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A query string or form body as name -> values, both decoded. */
    private static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>())
                    .add(eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
