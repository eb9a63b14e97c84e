/*
 * Turns catalogue XML into lists of Category, built from each tag element's id and name, and lists
 * of Video, built from each video element's title and url; it also opens the privacy policy URL
 * from resources. Both parsers share elements, which gives an empty list for null or unreadable
 * XML.
 */
package com.lanrano.rubik.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.lanrano.rubik.R;
import com.lanrano.rubik.entities.Category;
import com.lanrano.rubik.entities.Video;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class Utils {

    public static ArrayList<Category> parse_xml_categories(String xml) {
        ArrayList<Category> categories = new ArrayList<>();
        // Tag elements are matched at any depth, in document order. For example,
        // <tags><tag><id>7</id><name>A</name></tag></tags> yields one Category with id "7" and
        // name "A".
        for (Element tag : elements(xml, "tag"))
            categories.add(new Category(text(tag, "id"), text(tag, "name")));
        return categories;
    }

    public static ArrayList<Video> parse_xml_videos(String xml) {
        ArrayList<Video> videos = new ArrayList<>();
        for (Element video : elements(xml, "video"))
            videos.add(new Video(text(video, "title"), text(video, "url")));
        return videos;
    }

    /** None when the XML is null or unreadable. */
    private static ArrayList<Element> elements(String xml, String name) {
        ArrayList<Element> elements = new ArrayList<>();
        try {
            // A null xml makes the StringReader constructor throw, and truncated XML makes parse
            // throw; the catch below turns both into an empty list.
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getElementsByTagName(name);
            for (int i = 0; i < nodes.getLength(); i++)
                elements.add((Element) nodes.item(i));
        } catch (Exception e) {
            Log.e(Utils.class.getSimpleName(), "unreadable XML", e);
        }
        return elements;
    }

    private static String text(Element parent, String name) {
        // Reads the first descendant with this name. Each entry needs such a child, since item(0)
        // is null when none exists.
        return parent.getElementsByTagName(name).item(0).getTextContent();
    }

    public static void privacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }
}
