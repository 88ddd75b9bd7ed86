/*
 * Saves liveness frames with Java serialization, one file per frame, in a fixed directory under
 * the liveness manager's path, and reads them back by index. writeResultToFile clears the
 * directory first, so each call replaces the previous set. getResultArrayList returns null if the
 * directory was never created; otherwise it returns one frame for each file it manages to
 * deserialize.
 */
package com.welvarex.livenes;

import com.welvarex.sdk.bean.LivenessFrame;
import com.welvarex.ui.LFLivenessManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class LiveResultUtils {
    /**
     * Built once when the class loads, so the liveness manager must already know its path before
     * this class is first touched, and later path changes are not seen.
     */
    private static final String RESULT_PATH = LFLivenessManager.getInstance().getLivenessPath() + File.separator + "action_liveness_select";

    public static void writeResultToFile(ArrayList<LivenessFrame> liveResultList) {
        // Clearing first keeps frames from a longer earlier run from mixing with the new set.
        deleteDir(RESULT_PATH);
        File file = new File(RESULT_PATH);
        if (!file.exists()) {
            file.mkdirs();
        }

        for (int i = 0; i < liveResultList.size(); ++i) {
            // Two-digit zero padding keeps names in index order, e.g. index 7 gives
            // "liveData_07.txt"; from index 100 the names get three digits.
            File liveDataFile = new File(RESULT_PATH + File.separator + "liveData_" + String.format("%02d", i) + ".txt");
            ObjectOutputStream outputStream = null;
            try {
                outputStream = new ObjectOutputStream(new FileOutputStream(liveDataFile));
                outputStream.writeObject(liveResultList.get(i));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (null != outputStream) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    public static ArrayList<LivenessFrame> getResultArrayList() {
        File file = new File(RESULT_PATH);
        if (!file.exists()) {
            return null;
        }
        ArrayList<LivenessFrame> livenessFrames = new ArrayList<>();
        // If the path exists but is a plain file, the result is an empty list rather than null.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            Collections.sort(Arrays.asList(files), new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    return o1.getName().compareTo(o2.getName());
                }
            });

            for (int i = 0; i < files.length; ++i) {
                // Names are rebuilt from the loop index, so the reader opens liveData_00 up to
                // liveData_(count-1) whatever names were listed. A file that fails to open or
                // deserialize is logged and left out, so the list can be shorter than the file
                // count.
                File liveDataFile = new File(RESULT_PATH + File.separator + "liveData_" + String.format("%02d", i) + ".txt");
                ObjectInputStream inputStream = null;
                try {
                    inputStream = new ObjectInputStream(new FileInputStream(liveDataFile));
                    livenessFrames.add((LivenessFrame) inputStream.readObject());
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return livenessFrames;
    }

    /**
     * Removes only the direct entries; the directory itself stays. A non-empty subdirectory is not
     * removed, because File.delete only removes empty directories and its result is ignored.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) return;
        String[] strs = dir.list();
        // list() returns null when the path is not a directory or cannot be read.
        if (strs == null) return;
        for (String str : strs) {
            new File(path, str).delete();
        }
    }

}
