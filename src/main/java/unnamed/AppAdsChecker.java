/*
 * Checks whether the app's published app-ads.txt contains the lines that a reference app-ads.txt
 * lists for the ad networks the app bundles, and reports one IntegrationCheckResult. For type 1,
 * run() reads the store page and takes the developer site from its appstore:developer_url tag. It
 * then downloads that site's app-ads.txt over https, downloads the reference file from one of two
 * fixed URLs, and compares the two. The result goes into AdapterHelper.appAdsResult and is also
 * posted through AdsThreads inside a DispatchTask, together with the IntegrationReport held in
 * data. Type 0 calls a ResultListener with null, and any other type passes a ConnectionResult to a
 * zact.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zact;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.HashSet;

public final class AppAdsChecker implements Runnable {
    /**
     * Selects the branch in run(): 0, 1, or any other value for the default branch.
     */
    public final int type;
    /**
     * Must be a ResultListener for type 0, an IntegrationReport for type 1 and a zact for any
     * other type, because run() casts it to match.
     */
    public final Object data;

    public AppAdsChecker(Object obj, int type) {
        this.type = type;
        data = obj;
    }

    /**
     * Returns the whole body of the URL as text, using 15-second connect and read timeouts. Any
     * failure, such as MalformedURLException or FileNotFoundException for a missing page, is
     * rethrown unchanged through sneakyThrow. Callers can therefore test its type even though no
     * checked exception is declared.
     */
    public static String readUrl(String str) {
        try {
            URL url = new URL(str);
            URLConnection openConnection = url.openConnection();
            openConnection.setConnectTimeout(15000);
            openConnection.setReadTimeout(15000);
            InputStream inputStream = openConnection.getInputStream();
            // Acts as a null check: a null stream throws NullPointerException here instead of
            // later inside the reader.
            inputStream.getClass();
            InputStreamReader streamReader = new InputStreamReader(inputStream, Charsets.DEFAULT);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            String text;
            // If reading fails, the same throwable is rethrown after CloseUtils.closeFinally
            // receives the reader and that throwable.
            try {
                text = ReaderUtils.readText(reader);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseUtils.closeFinally(reader, th);
                }
            }
            // On success, closing the BufferedReader also closes the wrapped stream before the
            // text is returned.
            reader.close();
            return text;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same as readUrl, except that any failure is logged and null is returned. A
     * FileNotFoundException is logged as a missing page with its stack trace, and every other
     * throwable goes through AdapterHelper.logStackTrace.
     */
    public static String readUrlOrNull(String str) {
        try {
            return readUrl(str);
        } catch (Throwable e) {
            if (e instanceof FileNotFoundException) {
                AdLog.log(com.velvovik.internal.services.ServiceLocator.instance,
                        com.velvovik.internal.InternalUtils.builderOf("Page not found ".concat(str), ' ')
                        .append(Log.getStackTraceString(e)).toString(), 6);
            } else {
                com.velvovik.adapters.applovin.AdapterHelper.logStackTrace(e,
                        com.velvovik.internal.InternalUtils.builderOf("Read from url ".concat(str), ' '),
                        com.velvovik.internal.services.ServiceLocator.instance, 6);
            }
        }
        return null;
    }

    /**
     * Returns the trimmed text before the first comma and between the first and second commas as a
     * Pair; anything after the second comma is ignored. A line with fewer than two commas yields
     * null. Example: "example.com, pub-1, DIRECT" gives ("example.com", "pub-1"), while
     * "example.com, pub-1" gives null.
     */
    public static Pair parseKeyValue(String str) {
        int i = StringsExt.indexOfChar(str, ',', 0, 6);
        if (i == -1)
            return null;
        else {
            String s1 = StringsExt.trim(str.substring(0, i)).toString();
            i++;
            int i2 = StringsExt.indexOfChar(str, ',', i, 4);
            if (i2 == -1)
                return null;
            else {
                String s2 = StringsExt.trim(str.substring(i, i2)).toString();
                return new Pair<>(s1, s2);
            }
        }
    }

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                ((ResultListener) this.data).onResult(null);
                break;
            case 1: {
                String storeUrl = com.velvovik.internal.services.ServiceLocator.bidServices.storeUrl;
                com.velvovik.internal.integration.IntegrationCheckResult result = null;
                // If the bid services hold no store URL, StorePage.urlFor is asked with the package name
                // com.android.vending. A null from both ends in "Not checked".
                if (storeUrl == null) {
                    storeUrl = com.velvovik.internal.services.StorePage.urlFor(
                            com.velvovik.internal.services.ServiceLocator.contextService.getApplication(), "com.android.vending");
                }
                if (storeUrl == null)
                    result = new com.velvovik.internal.integration.IntegrationCheckResult(
                        "Not checked",
                        "Failed to check app-ads.txt. Please check internet connection or contact support.",
                        (byte)7,
                        null,
                        8);
                else {
                    String page = null;
                    try {
                        page = readUrl(storeUrl);
                    } catch (Throwable e) {
                        // A FileNotFoundException means the store has no page for the app, giving
                        // "Not published"; any other failure gives "Not checked". If result is
                        // still null afterwards, page holds the store page.
                        if (e instanceof FileNotFoundException) {
                            result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                    "Not published", "The application is not published.",
                                    (byte)7, null, 8);
                        } else {
                            result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                "Not checked",
                                "Failed to check app-ads.txt. Please check internet connection or contact support.",
                                (byte)7,
                                null,
                                8);
                        }
                    }

                    // Checking continues only after the store page was read. Each branch below
                    // either sets result or leaves it null, and a null result is turned into the
                    // success result at the end.
                    if (result == null) {
                        int start =
                                StringsExt.indexOfString(page,
                                "name=\"appstore:developer_url\" content=\"",
                                0,
                                false,
                                6);
                        String developerUrl;
                        if (start > -1) {
                            // 39 is the length of the searched text name="appstore:developer_url"
                            // content=", so start points to the first character of the URL. The
                            // URL then runs up to the next double quote.
                            start += 39;
                            developerUrl = page.substring(start, StringsExt.indexOfChar(page, '"', start, 4));
                        } else {
                            developerUrl = null;
                        }

                        if (developerUrl == null || StringsExt.isBlank(developerUrl)) {
                            result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                    "No site",
                                    "The developer site is not found in App Market: ".concat(storeUrl),
                                    (byte)8,
                                    null,
                                    8);
                        } else {
                            String withoutScheme =
                                    StringsExt.substringAfter(developerUrl, "://", developerUrl);
                            if (withoutScheme.indexOf('/') != -1)
                                withoutScheme = withoutScheme.substring(0, withoutScheme.indexOf('/'));
                            String appAdsPath =
                                    StringsExt.removeSuffix(StringsExt.substringAfter(withoutScheme, "www.", withoutScheme), "/")
                                    .concat("/app-ads.txt");

                            // The file is always requested over https, whatever scheme the
                            // developer URL used.
                            String appAds = readUrlOrNull("https://".concat(appAdsPath));
                            if (appAds == null || StringsExt.isBlank(appAds)) {
                                result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                    "Invalid",
                                    SuffixAppender.join("The file is not available: ", appAdsPath,
                                    ". See error logs tagged CAS.AI for details."),
                                    (byte)7,
                                    null,
                                    8);
                            } else {
                                // The second fixed URL is tried only when the first gives null or
                                // blank text.
                                String reference =
                                        readUrlOrNull(
                                        "https://raw.githubusercontent.com/velvovik/App-ads.txt/master/app-ads.txt");
                                if (reference == null || StringsExt.isBlank(reference)) {
                                    reference =
                                            readUrlOrNull(
                                            "https://cas.ai/app-ads.txt");
                                }

                                if (reference == null || StringsExt.isBlank(reference)) {
                                    result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                        "Not checked",
                                        "Failed to check app-ads.txt. Please check internet connection or contact support.",
                                        (byte)7,
                                        null,
                                        8);
                                } else {
                                    // Publisher ids per ad system domain found in the app's file
                                    HashMap<Object, HashSet<Object>> publishedIds =
                                            new HashMap<>();

                                    LineIterator publishedLines =
                                            new LineIterator(appAds);

                                    // Lines that parseKeyValue rejects, those with fewer than two
                                    // commas, add nothing to the map.
                                    while (publishedLines.hasNext()) {
                                        Pair entry =
                                                parseKeyValue((String)publishedLines.next());

                                        if (entry != null) {
                                            Object id = entry.second;
                                            Object domain = entry.first;
                                            HashSet<Object> ids = publishedIds.get(domain);
                                            if (ids != null) {
                                                ids.add(id);
                                            } else {
                                                ids = new HashSet<>();
                                                ids.add(id);
                                                publishedIds.put(domain, ids);
                                            }
                                        }
                                    }

                                    LineIterator referenceLines =
                                            new LineIterator(reference);

                                    // Controls whether lines of the current reference section are
                                    // checked. It starts true, so lines before the first section
                                    // header are checked too.
                                    boolean appFound = true;
                                    // Holds the first domain of the current section. A missing
                                    // line with this domain is reported as "Missing lines", and a
                                    // missing line with any other domain as "Need update".
                                    String firstKey = null;
                                    while (referenceLines.hasNext()) {
                                        String line = (String)referenceLines.next();

                                        // A line starting with "#=== " opens a section for one
                                        // network. The name runs from index 5 up to the next space
                                        // or the end of the line, so "#=== Alpha list" gives
                                        // "Alpha".
                                        if (StringsJvmExt.startsWith(line, "#=== ", false)) {
                                            int end = StringsExt.indexOfChar(line, ' ', 5, 4);
                                            if (end == -1) {
                                                end = line.length();
                                            }
                                            String networkName = line.substring(5, end);
                                            com.velvovik.internal.mediation.MediationConfig[]
                                                    networks =
                                                    com.velvovik.internal.mediation.MediationConfig.networks();

                                            // Takes the first MediationConfig whose name equals
                                            // the section name exactly; null entries in the array
                                            // never match.
                                            com.velvovik.internal.mediation.MediationConfig network = null;
                                            for (com.velvovik.internal.mediation.MediationConfig candidate : networks) {
                                                if (Objects2.areEqual(candidate != null ? candidate.name : null, networkName)) {
                                                    network = candidate;
                                                    break;
                                                }
                                            }

                                            if (network != null) {
                                                // A network counts as present if its adapter is set
                                                // and is not InvalidMediationAdapter. A network of
                                                // kind 30 counts as absent. Otherwise it is present
                                                // only if its adapter class can be loaded.
                                                com.velvovik.mediation.core.AdRequestSource localAdapter = network.getAdapter(false);
                                                if (localAdapter != null) {
                                                    appFound = localAdapter != com.velvovik.internal.mediation.InvalidMediationAdapter.INSTANCE;
                                                } else if (network.kind == 30) {
                                                    appFound = false;
                                                } else {
                                                    String className = network.adapterClassName();

                                                    Class<?> localClass = null;
                                                    try {
                                                        localClass = Class.forName(className);
                                                    } catch (Throwable e) {
                                                        // adapter is not bundled with the app
                                                    }
                                                    appFound = localClass != null;
                                                }
                                            } else {
                                                // A section whose name matches no MediationConfig is
                                                // skipped entirely.
                                                appFound = false;
                                            }
                                            // Clearing firstKey makes the first data line of the
                                            // new section set it again.
                                            firstKey = null;
                                            continue;
                                        }

                                        // Lines in skipped sections, comment lines and lines
                                        // without two commas are passed over without failing the
                                        // check.
                                        if (!appFound)
                                            continue;
                                        if (StringsExt.startsWithChar(line, '#'))
                                            continue;
                                        Pair entry = parseKeyValue(line);
                                        if (entry == null)
                                            continue;
                                        Object key = entry.first;
                                        if (firstKey == null)
                                            firstKey = (String)key;

                                        // A reference line passes only when the app's file lists
                                        // the same domain with the same id. Example: for reference
                                        // lines "x.com, 1" then "y.com, 2", an app file with only
                                        // "x.com, 1" passes the first line. It then fails on
                                        // y.com, which differs from firstKey x.com, so the result
                                        // is "Need update".
                                        HashSet<Object> ids = publishedIds.get(key);
                                        if (ids != null && ids.contains(entry.second))
                                            continue;
                                        if (Objects2.areEqual(key, firstKey)) {
                                            result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                                    "Missing lines",
                                                    SuffixAppender.join("The ",
                                                    appAdsPath,
                                                    " file missing important lines. Please review and update the file."),
                                                    (byte)8,
                                                    null,
                                                    8);
                                        } else {
                                            result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                                    "Need update",
                                                    SuffixAppender.join("The ",
                                                    appAdsPath,
                                                    " file is not valid. Please review and update the file."),
                                                    (byte)7,
                                                    null,
                                                    8);
                                        }
                                        // The scan stops at the first failing line, so only one
                                        // problem is reported.
                                        break;
                                    }

                                    // Reached with result still null only when every checked reference
                                    // line was found.
                                    if (result == null)
                                        result = new com.velvovik.internal.integration.IntegrationCheckResult(
                                            null, appAdsPath, (byte)1, null, 9);
                                }
                            }
                        }
                    }
                }

                // Every path above sets result, so a non-null result is always stored and dispatched.
                com.velvovik.adapters.applovin.AdapterHelper.appAdsResult = result;
                // The report held in data and the result are handed to a DispatchTask with code
                // 10, which AdsThreads.post schedules.
                com.velvovik.internal.integration.IntegrationReport integration =
                        (com.velvovik.internal.integration.IntegrationReport)this.data;
                com.velvovik.sdk.base.AdsThreads.post(new DispatchTask(10, integration, result));
                break;
            }
            // Any type other than 0 and 1 passes a new ConnectionResult with code 4, no
            // PendingIntent and no message to the zact's h.b.
            default:
                ((zact)this.data).h.b(new ConnectionResult(4, null, null));
                break;
        }

    }

    // Rethrows any throwable without declaring it, so callers can catch I/O errors such as FileNotFoundException.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
