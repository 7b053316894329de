package com.prironor.main.modulereport.utills;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prironor.main.modulereport.entity.bean.ReportTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the header of the report last opened: which row field each column shows, its title and
 * its place. Report tables are formatted from it.
 */
public class TitleKeyNameAndCompareUtils {

    /**
     * Field name to column title, in column order. Empty until a header has been read.
     */
    private static Map<String, String> sTitles = new LinkedHashMap<>();
    private static List<String> sKeys = new ArrayList<>();
    private static String sTitleJson;

    /**
     * Reads the header (a JSON array of ReportTitle). False when it cannot be read or has no
     * column; the previous header is then dropped.
     */
    public static boolean initTitleDetalis(String jsonTitle) {
        Map<String, String> titles = new LinkedHashMap<>();
        try {
            List<ReportTitle> list = new Gson().fromJson(jsonTitle, new TypeToken<List<ReportTitle>>() {
            }.getType());
            if (list != null) {
                List<ReportTitle> sorted = new ArrayList<>(list);
                Collections.sort(sorted, (a, b) -> Integer.compare(a.getSortNo(), b.getSortNo()));
                for (ReportTitle title : sorted) {
                    if (title.getFieldName() != null) {
                        titles.put(title.getFieldName(), title.getColumnName());
                    }
                }
            }
        } catch (Exception e) {
            titles.clear();
        }
        sTitleJson = jsonTitle;
        sTitles = titles;
        sKeys = new ArrayList<>(titles.keySet());
        return !titles.isEmpty();
    }

    /**
     * The header read last, as given to initTitleDetalis.
     */
    public static String getTitleJson() {
        return sTitleJson;
    }

    /**
     * The column title of a row field, or null when the header does not show it. Without a header
     * every field shows under its own name.
     */
    public static String getTitleName(String key) {
        if (sTitles.isEmpty()) {
            return key;
        }
        return sTitles.get(key);
    }

    /**
     * Orders two row fields by their place in the header.
     */
    public static int compare(String key1, String key2) {
        return Integer.compare(sKeys.indexOf(key1), sKeys.indexOf(key2));
    }
}
