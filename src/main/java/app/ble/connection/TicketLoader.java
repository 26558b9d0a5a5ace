/*
 * Downloads a zip from a URL and extracts entries whose names contain "pass" or "icon" into the
 * app's files directory. It then turns the pass JSON and icon bitmap into a ticket object.
 * loadTicket drives the flow: downloadTicket returns the zip stream or null after reporting,
 * readArchive collects pass strings and bitmaps, and parseTicket reads fields from the eventTicket
 * backFields and auxiliaryFields arrays. Field errors build up in the shared errorCount field.
 * parseTicket resets it, parseIdList and findValidCompanyIds increment it, and any counted error
 * makes parseTicket return null.
 */
package app.ble.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import com.evberel.mibefen_plugin.MibeFenPlugin;
import com.evberel.mibefen_plugin.R;
import com.evberel.mibefen_plugin.enums.MibeFenError;
import com.evberel.mibefen_plugin.object.MibeFenTicket;

import app.error.PluginException;
import app.network.ZipDownloadTask;
import ble.beacon.ManufacturerFilter;

import lombok.SneakyThrows;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Loads a zipped ticket, extracts its pass JSON and icon, and parses the pass into a
 * MibeFenTicket.
 */
public final class TicketLoader {
    /**
     * Captured once when the shared instance is created. Used for filesDir, resources and error
     * reports.
     */
    public final Context context = MibeFenPlugin.getContext();
    public final ManufacturerFilter logger = ManufacturerFilter.fromTag("TicketServiceImpl");
    public static TicketLoader instance;

    /**
     * Returns one lazily created shared instance, so errorCount is shared by every caller.
     */
    public static TicketLoader get() {
        if (instance == null) {
            instance = new TicketLoader();
        }
        return instance;
    }

    /**
     * Counts the field errors of the ticket being parsed; parseTicket starts it at zero.
     */
    public int errorCount = 0;

    /**
     * Returns null in two cases. Unparseable JSON is reported and returns at once. Counted field
     * errors, from dates or company ids, are checked only after every field has been read and the
     * ticket built.
     */
    public final MibeFenTicket parseTicket(String jsonTicket, Bitmap icon) throws PluginException {
        // Reset on each call because errorCount outlives the call; without this, one bad ticket
        // would make every later ticket fail.
        errorCount = 0;
        JSONObject obj;
        JSONParser parser = new JSONParser();
        Date startDate = null;
        Date relevantDate = null;

        try (StringReader stringReader = new StringReader(jsonTicket)) {
            obj = (JSONObject) parser.parse(stringReader);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
            // A parse failure is reported and the ticket is treated as unreadable.
            ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
            return null;
        }

        MibeFenTicket.Builder ticketBuilder = new MibeFenTicket.Builder();

        //Get PSNR

        JSONArray backFields = (JSONArray) ((JSONObject) obj.get("eventTicket")).get("backFields");
        // PSNR defaults to the empty string when no backFields item has that key, while
        // productName, validAreaName and validAreaID default to null.
        String PSNR = "";

        for (int i = 0; i < backFields.size(); i++) {
            JSONObject item = (JSONObject) backFields.get(i);
            Object key = item.get("key");
            // Each item is expected to carry a key. Only the first item with a matching key is
            // used, and break ends the scan.
            if (key.equals("PSNR")) {
                PSNR = item.get("value").toString();
                break;
            }
        }

        ticketBuilder = ticketBuilder.psnr(PSNR);

        //validFrom from relevantDate
        Object relevantDateObject = obj.get("relevantDate");
        if (relevantDateObject != null) {
            String relevantDateString = relevantDateObject.toString();
            try {
                // The 'Z' is quoted as literal text, so the string's instant is read in the zone
                // set on the next line, not as UTC.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT + 1"));
                startDate = simpleDateFormat.parse(relevantDateString);
            } catch (java.text.ParseException e) {
                ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
                errorCount++;
            }
        }
        ticketBuilder = ticketBuilder.validFrom(startDate);

        //validTo from expirationDate
        Object expirationDateObject = obj.get("expirationDate");
        if (expirationDateObject != null) {
            String expirationDateString = expirationDateObject.toString();
            try {

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT + 1"));
                // Despite its name, relevantDate holds the parsed expirationDate here and feeds
                // validTo.
                relevantDate = simpleDateFormat.parse(expirationDateString);
            } catch (java.text.ParseException e) {
                ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
                errorCount++;
            }
        }
        ticketBuilder = ticketBuilder.validTo(relevantDate);

        /* GET Product Name ----------------------------------------------------------------------------------*/
        JSONArray auxiliaryFields = (JSONArray) ((JSONObject) obj.get("eventTicket")).get("auxiliaryFields");
        String productName = null;

        for (int i = 0; i < auxiliaryFields.size(); i++) {
            JSONObject item = (JSONObject) auxiliaryFields.get(i);
            Object key = item.get("key");
            if (key.equals("ProductName")) {
                productName = item.get("value").toString();
                break;
            }
        }
        ticketBuilder = ticketBuilder.productName(productName);

        // GET Valid Area Name-------------------------------------------------------------------------------
        JSONArray backwardsFields = (JSONArray) ((JSONObject) obj.get("eventTicket")).get("backFields");
        String validAreaName = null;

        for (int i = 0; i < backwardsFields.size(); i++) {
            JSONObject item = (JSONObject) backwardsFields.get(i);
            Object key = item.get("key");
            if (key.equals("ValidAreaName")) {
                validAreaName = item.get("value").toString();
                break;
            }
        }
        ticketBuilder = ticketBuilder.validAreaName(validAreaName);

        //GET Area ID----------------------------------------------------------------------------------------
        JSONArray backwardFields2 = (JSONArray) ((JSONObject) obj.get("eventTicket")).get("backFields");
        String validAreaID = null;

        for (int i = 0; i < backwardFields2.size(); i++) {
            JSONObject item = (JSONObject) backwardFields2.get(i);
            Object key = item.get("key");
            if (key.equals("ValidAreaId")) {
                validAreaID = item.get("value").toString();
                break;
            }
        }
        ticketBuilder = ticketBuilder.validAreaId(validAreaID);

        //Icon set as provided
        ticketBuilder = ticketBuilder.icon(icon);

        // get Consumer category name
        JSONArray auxiliaryFields2 = (JSONArray) ((JSONObject) obj.get("eventTicket")).get("auxiliaryFields");
        String consumerCategoryName = "";

        for (int i = 0; i < auxiliaryFields2.size(); i++) {
            JSONObject item = (JSONObject) auxiliaryFields2.get(i);
            Object key = item.get("key");
            if (key.equals("ConsumerCategoryName")) {
                consumerCategoryName = item.get("value").toString();
                break;
            }
        }
        ticketBuilder = ticketBuilder.consumerCategoryName(consumerCategoryName);

        /*Build ticket with the barcode message and the list of valid company ids */
        MibeFenTicket tmpTicket = ticketBuilder.build(((JSONObject) obj.get("barcode")).get("message").toString(), parseIdList(findValidCompanyIds(obj)));

        MibeFenTicket ticket = tmpTicket;

        if (errorCount != 0) {//Some error occured while reading ticket fields. So ticket could not be parsed correctly. Abort.
            return null;
        } else {
            return ticket;
        }
    }


    /**
     * matches() requires the whole string to be digits and commas. So "12,345" gives ["12","345"],
     * while "12, 345" fails on the space and yields an empty list plus one reported, counted
     * error.
     */
    public final ArrayList<String> parseIdList(String idlist) {
        ArrayList<String> result = new ArrayList<>();

        Pattern pt = Pattern.compile("(?<![A-Za-z0-9])[0-9,]+"); //Only digits and commas are accepted

        if (pt.matcher(idlist).matches() == false) {
            ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
            errorCount++;
        } else {
            // split drops trailing empty strings, so "1,2," gives ["1","2"], but "1,,2" keeps an
            // empty middle element. trim changes nothing, since the pattern already excludes
            // spaces.
            String[] split = idlist.split(",");
            for (String s : split) {
                result.add(s.trim());
            }
        }
        return result;
    }


    /**
     * Returns the raw ValidInCompanyIds string, not the parsed list. The parse here only inspects
     * the ids, and parseTicket parses the returned string again.
     */
    public final String findValidCompanyIds(JSONObject objTicket) {

        JSONArray backwardsFields = (JSONArray) ((JSONObject) objTicket.get("eventTicket")).get("backFields");

        for (int i = 0; i < backwardsFields.size(); i++) {
            JSONObject item = (JSONObject) backwardsFields.get(i);
            Object key = item.get("key");
            if (key.equals("ValidInCompanyIds")) {
                String idList = item.get("value").toString();
                List<String> idList_string = parseIdList(idList);
                // Integer.parseInt throws NumberFormatException on an empty element, such as the
                // middle one in "1,,2".
                List<Integer> numbers = idList_string.stream().map((i1) -> Integer.parseInt(i1)).collect(Collectors.toList());

                //Report company ids above 65536
                for (int id : numbers) {
                    // Ids above 65536 are reported but not added to errorCount, so such a ticket
                    // still parses.
                    if (id > 65536) {
                        ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
                    }
                }

                return item.get("value").toString();
            }
        }

        // When the key is missing, this is reported and counted. The empty string returned also
        // fails parseIdList's pattern, which counts a second error.
        ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
        errorCount++;
        return "";
    }

    /**
     * Writes the bytes of the current entry into filesDir under the entry's name. Parent folders
     * are not created, so a name like "a/pass.json" fails with an IOException when "a" does not
     * exist.
     */
    public final File extractEntry(ZipInputStream is, ZipEntry entry) throws IOException {
        File file = new File(context.getFilesDir() + "/" + entry.getName());

        String canonicalPath = file.getCanonicalPath();

        // A name such as "../x" resolves outside filesDir and is rejected with a bare IOException.
        // Adding the separator also stops a sibling folder like filesDir + "-x" from passing the
        // prefix check.
        if (!canonicalPath.startsWith(context.getFilesDir().getCanonicalPath() + File.separator)) {
            throw new IOException();
        }

        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int len;
        // read returns -1 at the end of the current entry, so the loop copies exactly one entry
        // and leaves the stream ready for getNextEntry.
        while ((len = is.read(buffer)) > 0) {
            fos.write(buffer, 0, len);
            fos.flush();
        }
        fos.close();

        return file;
    }

    /**
     * Returns pass texts as String and icons as Bitmap, in archive order. Entries matching neither
     * word are skipped without extraction, and getNextEntry skips past their remaining bytes.
     */
    public final List<Object> readArchive(ZipInputStream is) throws IOException {
        ZipEntry entry;
        List<Object> result = new ArrayList<>();
        while ((entry = is.getNextEntry()) != null) {
            if (entry.getName().contains("pass")) {
                File file = extractEntry(is, entry);
                //now file is available to us for reading

                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                StringBuilder builder = new StringBuilder();
                String line;
                // Lines are joined again with the platform separator, so the text ends with one
                // extra separator, which the JSON parser treats as whitespace.
                String newLine = System.getProperty("line.separator");

                try {
                    while ((line = bufferedReader.readLine()) != null) {
                        builder.append(line);
                        builder.append(newLine);
                    }
                } finally {
                    bufferedReader.close();
                }

                result.add(builder.toString());
            }
            if (entry.getName().contains("icon")) {
                File file = extractEntry(is, entry);
                // decodeFile returns null for undecodable data, and that null is still added.
                // loadTicket's instanceof check then ignores it, because null is not an instance
                // of Bitmap.
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                result.add(bitmap);
            }
        }
        return result;
    }

    /**
     * get() waits for the task's result, so this blocks the calling thread until the download
     * ends. Any non-Integer result is returned as is, and loadTicket casts it to ZipInputStream.
     */
    public final Object downloadTicket(String url) {
        try {
            Object ticket = new ZipDownloadTask().execute(url).get();

            if (ticket instanceof Integer) {
                // An Integer result is a status code. 429 reports the download limit, 600 reports
                // the device as offline, and any other code reports an invalid URL; all three
                // return null.
                if ((int) ticket == 429) {
                    ErrorReporter.report(MibeFenError.TICKET_DOWNLOAD_LIMIT_EXCEEDED, context);
                } else if ((int) ticket == 600) {
                    ErrorReporter.report(MibeFenError.DEVICE_OFFLINE, context);
                } else {
                    ErrorReporter.report(MibeFenError.INVALID_TICKET_URL, context);
                }

                return null;
            } else {
                return ticket;
            }
        } catch (ExecutionException | InterruptedException e) {
            // A failed or interrupted wait is reported as the device being offline, with the
            // exception's message attached.
            ErrorReporter.report(MibeFenError.DEVICE_OFFLINE, context, e.getMessage());
            return null;
        }
    }

    @SneakyThrows
    public final Optional<MibeFenTicket> loadTicket(String url) {
        try {
            Object obj = downloadTicket(url);
            if (obj == null) {
                return Optional.empty();
            }

            ZipInputStream ticketStream = (ZipInputStream) obj;
            List<Object> ticketData = readArchive(ticketStream);

            // An archive with no matching entries falls through to the final report. One with
            // entries but no pass returns empty without reporting.
            if (ticketData.size() > 0) {
                Bitmap icon = null;
                String pass = null;
                // If several entries match, the last pass string and the last bitmap are the ones
                // kept.
                for (Object item :
                        ticketData) {
                    if (item instanceof String) {
                        pass = (String) item;
                    }
                    if (item instanceof Bitmap) {
                        icon = (Bitmap) item;
                    }
                }

                // A missing or undecodable icon falls back to the bundled app_icon_new drawable.
                if (icon == null) {
                    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon_new);
                }

                ticketStream.close();

                if (pass == null) {
                    return Optional.empty();
                }
                // parseTicket returns null when ticket fields could not be read
                Optional<MibeFenTicket> ticket = Optional.ofNullable(this.parseTicket(pass, icon));
                // Only tickets that parse are logged as downloads. A null from parseTicket returns
                // empty without the final report, because parseTicket already reported the cause.
                if (ticket.isPresent()) {
                    DataLogger.getInstance().logTicketDownload(ticket.get());
                }
                return ticket;
            }
        } catch (IOException e) {
            // The IOException is logged here, then also reported through ErrorReporter below.
            DataLogger.getInstance().log(MibeFenError.TICKET_PARSING_ERROR, "Exception appeared while parsing Ticket. Exception is " + e.getMessage());
        }
        ErrorReporter.report(MibeFenError.TICKET_PARSING_ERROR, context);
        return Optional.empty();
    }
}
