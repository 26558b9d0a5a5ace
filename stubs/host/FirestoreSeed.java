package stubs.host;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Map;

/**
 * Loads the Firestore stand-in's seed documents: every *.json file of a folder
 * (stubs/host/firestore) maps document paths ("versions/130", "resorts/1/touristic_objects/x") to
 * their fields. Whole numbers become Longs, as Firestore hands them back. Each placeholder key met
 * in a file (e.g. "{datahost}") is replaced by its value first; "{today}" and "{tomorrow}" (quoted)
 * become noon of those days in epoch seconds, the forecast's timestamps.
 */
public class FirestoreSeed {
    public static void load(File folder, Map<String, String> placeholders) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) throw new IOException("No seed folder " + folder);
        Arrays.sort(files);
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        for (File file : files) {
            String json = read(file, placeholders);
            Map<String, Map<String, Object>> documents = new GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(json, new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
            for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
                String path = document.getKey();
                int slash = path.indexOf('/');
                firestore.collection(path.substring(0, slash)).document(path.substring(slash + 1)).set(document.getValue());
            }
        }
    }

    /** The text of a seed file with its placeholders replaced. */
    public static String read(File file, Map<String, String> placeholders) throws IOException {
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        long today = LocalDate.now().atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        json = json.replace("\"{today}\"", String.valueOf(today)).replace("\"{tomorrow}\"", String.valueOf(today + 86400));
        for (Map.Entry<String, String> placeholder : placeholders.entrySet()) {
            json = json.replace(placeholder.getKey(), placeholder.getValue());
        }
        return json;
    }
}
