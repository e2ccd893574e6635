package com.velnenor.androidapp.cameraaddon.infoeye.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activities that can handle an intent, ordered by how often and how recently the user chose
 * them. Each choice is kept as a historical record in a private file, so the order survives
 * restarts. One model exists per history file.
 */
public class ActivityChooserModel {

    /** At most this many choices are remembered; the oldest are dropped first. */
    private static final int MAX_HISTORY_SIZE = 50;

    /** A choice counts this much less than the choice made right after it. */
    private static final float WEIGHT_DECAY = 0.95f;

    private static final String TAG_HISTORICAL_RECORDS = "historical-records";
    private static final String TAG_HISTORICAL_RECORD = "historical-record";
    private static final String ATTRIBUTE_ACTIVITY = "activity";
    private static final String ATTRIBUTE_TIME = "time";

    private static final Map<String, ActivityChooserModel> MODELS =
            new HashMap<String, ActivityChooserModel>();

    private final Context context;

    private final String historyFileName;

    /** Choices, oldest first. */
    private final List<HistoricalRecord> history = new ArrayList<HistoricalRecord>();

    private final List<ResolveInfo> activities = new ArrayList<ResolveInfo>();

    private Intent intent;

    private boolean historyRead;

    /**
     * @param context a context
     * @param historyFileName the name of the private file that keeps the choices
     * @return the model of that history file
     */
    public static ActivityChooserModel get(Context context, String historyFileName) {
        synchronized (MODELS) {
            ActivityChooserModel model = MODELS.get(historyFileName);
            if (model == null) {
                model = new ActivityChooserModel(context.getApplicationContext() != null
                        ? context.getApplicationContext() : context, historyFileName);
                MODELS.put(historyFileName, model);
            }
            return model;
        }
    }

    private ActivityChooserModel(Context context, String historyFileName) {
        this.context = context;
        this.historyFileName = historyFileName;
    }

    /**
     * Sets the intent whose handling activities the model lists, and looks them up.
     */
    public synchronized void setIntent(Intent intent) {
        this.intent = intent;
        readHistoryIfNeeded();
        activities.clear();
        if (intent != null) {
            activities.addAll(context.getPackageManager().queryIntentActivities(intent, 0));
        }
        sortActivities();
    }

    public synchronized int getActivityCount() {
        return activities.size();
    }

    public synchronized ResolveInfo getActivity(int index) {
        return activities.get(index);
    }

    /**
     * @return the number of remembered choices
     */
    public synchronized int getHistorySize() {
        readHistoryIfNeeded();
        return history.size();
    }

    /**
     * @return the index of the activity in the current order, or -1 if it is not listed
     */
    public synchronized int getActivityIndex(ResolveInfo activity) {
        ComponentName wanted = componentOf(activity);
        for (int i = 0; i < activities.size(); i++) {
            if (componentOf(activities.get(i)).equals(wanted)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Records the activity at index as chosen now and reorders the list.
     *
     * @return the intent directed at the chosen activity, or null if there is no intent
     */
    public synchronized Intent chooseActivity(int index) {
        if (intent == null) {
            return null;
        }
        ComponentName chosen = componentOf(activities.get(index));
        history.add(new HistoricalRecord(chosen, System.currentTimeMillis()));
        while (history.size() > MAX_HISTORY_SIZE) {
            history.remove(0);
        }
        writeHistory();
        sortActivities();
        Intent choice = new Intent(intent);
        choice.setComponent(chosen);
        return choice;
    }

    private void sortActivities() {
        final Map<ComponentName, Float> weights = new HashMap<ComponentName, Float>();
        float weight = 1.0f;
        for (int i = history.size() - 1; i >= 0; i--) {
            ComponentName name = history.get(i).activity;
            Float sum = weights.get(name);
            weights.put(name, (sum == null ? 0f : sum) + weight);
            weight *= WEIGHT_DECAY;
        }
        // The sort is stable, so activities never chosen keep the package manager's order.
        Collections.sort(activities, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo lhs, ResolveInfo rhs) {
                return Float.compare(weightOf(rhs), weightOf(lhs));
            }

            private float weightOf(ResolveInfo info) {
                Float value = weights.get(componentOf(info));
                return value == null ? 0f : value;
            }
        });
    }

    private static ComponentName componentOf(ResolveInfo info) {
        return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
    }

    private void readHistoryIfNeeded() {
        if (historyRead) {
            return;
        }
        historyRead = true;
        FileInputStream in;
        try {
            in = context.openFileInput(historyFileName);
        } catch (FileNotFoundException e) {
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT;
                    type = parser.next()) {
                if (type == XmlPullParser.START_TAG && TAG_HISTORICAL_RECORD.equals(parser.getName())) {
                    ComponentName activity = ComponentName.unflattenFromString(
                            parser.getAttributeValue(null, ATTRIBUTE_ACTIVITY));
                    long time = Long.parseLong(parser.getAttributeValue(null, ATTRIBUTE_TIME));
                    if (activity != null) {
                        history.add(new HistoricalRecord(activity, time));
                    }
                }
            }
        } catch (Exception e) {
            Logger.error("Error reading share history " + historyFileName, e);
            history.clear();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
                // Nothing was written.
            }
        }
    }

    private void writeHistory() {
        FileOutputStream out = null;
        try {
            out = context.openFileOutput(historyFileName, Context.MODE_PRIVATE);
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, TAG_HISTORICAL_RECORDS);
            for (HistoricalRecord record : history) {
                serializer.startTag(null, TAG_HISTORICAL_RECORD);
                serializer.attribute(null, ATTRIBUTE_ACTIVITY, record.activity.flattenToString());
                serializer.attribute(null, ATTRIBUTE_TIME, String.valueOf(record.time));
                serializer.endTag(null, TAG_HISTORICAL_RECORD);
            }
            serializer.endTag(null, TAG_HISTORICAL_RECORDS);
            serializer.endDocument();
        } catch (Exception e) {
            Logger.error("Error writing share history " + historyFileName, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                    // Already reported above if writing failed.
                }
            }
        }
    }

    /**
     * One choice of an activity.
     */
    private static final class HistoricalRecord {
        final ComponentName activity;
        final long time;

        HistoricalRecord(ComponentName activity, long time) {
            this.activity = activity;
            this.time = time;
        }
    }
}
