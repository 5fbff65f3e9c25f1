/*
 * Appends tagged lines to a per-day text file in the app's external "logs" directory and, when
 * debug is set, also echoes them to logcat with a "Hykb_" tag prefix. i and e go through writeLog,
 * which takes the Context from CommonMananger and the file name from getLogFileName. The other
 * methods resolve the same directory and day file to read, empty, copy or prune it. logEnabled
 * gates writing, reading, copying, emptying and pruning, and I/O failures are swallowed, so only
 * getLogText gives callers any error text. The formatters and the cached name are static and
 * shared by all callers.
 */
package com.m3839.sdk.common.util;

import android.content.Context;
import android.util.Log;

import com.m3839.sdk.common.CommonMananger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具类
 *
 */
public class LogUtils {
    /**
     * Formats the time-of-day prefix of each written line, for example 14:05:09; in the shown code
     * only writeLog uses it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss",
            Locale.getDefault());
    /**
     * Gives the eight-digit day key (year, month, day) that both names the file and decides when
     * the cached name must be rebuilt.
     */
    public final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd",
            Locale.getDefault());
    /**
     * Cache used by getLogFileName: the last formatted day string, compared against each new day
     * to detect rollover.
     */
    public static String lastDate;
    /**
     * The file name built for lastDate; it is reused unchanged until the day string differs.
     */
    public static String logFileName;
    /**
     * Controls only the logcat echo in i and e; file writing is governed separately by logEnabled,
     * and debug starts false.
     */
    public static boolean debug;
    public static boolean logEnabled = true;

    /**
     * 设置是否打印输出日志，默认为不打印
     *
     * @param debug true:输出日志
     */
    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    /**
     * 设置是否写入日志文件，默认为写入
     *
     * @param log true:写入日志
     */
    public static void setLog(boolean log) {
        LogUtils.logEnabled = log;
    }

    /**
     * Writes to the file first, subject to logEnabled, then echoes to logcat only when debug is
     * true, so the two switches act independently.
     */
    public static void i(String tag, String msg) {
        writeLog("INFO", tag, msg);
        if (debug) {
            Log.i("Hykb_" + tag, msg);
        }
    }

    /**
     * Same path as i, but with the ERROR mode label in the file and Log.e for the echo.
     */
    public static void e(String tag, String msg) {
        writeLog("ERROR", tag, msg);
        if (debug) {
            Log.e("Hykb_" + tag, msg);
        }
    }

    /**
     * Synchronized so concurrent callers append whole lines one at a time and share the name cache
     * safely. It returns silently when logging is off or CommonMananger has no Context yet, so
     * such calls are dropped, not queued.
     */
    public static synchronized void writeLog(String mode, String tag, String log) {
        if (!logEnabled) {
            return;
        }
        Date now = new Date();
        Context context = CommonMananger.getInstance().getContext();
        if (context == null) {
            return;
        }
        FileOutputStream outputStream = null;
        // The day comes from now, so a call just after midnight starts writing to the next day's
        // file.
        String logFileName = getLogFileName(context, now);
        try {
            File logDir = getLogDirectory(context);

            if (logDir != null) {
                // The true flag opens in append mode; without it every call would truncate the
                // day's file down to one line.
                outputStream = new FileOutputStream(logDir + "/" + logFileName, true);

                // For mode INFO, tag Login and message "user ok" this builds "INFO 14:05:09 Login
                // user ok\n"; the tag carries no Hykb_ prefix here.
                StringBuilder line = new StringBuilder();
                line.append(mode).append(" ");
                line.append(timeFormat.format(now));
                line.append(" ").append(tag).append(" ").append(log);
                line.append("\n");
                // Encodes with the platform default charset, UTF-8 on Android, which matches the
                // default-charset readers in exportLog and getLogText.
                outputStream.write(line.toString().getBytes());
                outputStream.flush();
            }
        } catch (Exception e) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
               }
           }
       }
    }

    //清除20天前的本地日志
    public static void clearExpired() {
        if (!logEnabled) {
            return;
        }
        // The directory scan runs on ThreadPoolUtil, so the caller's thread does not wait on
        // listing or deleting files.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                final int day = 20;
                try {
                    Context context = CommonMananger.getInstance().getContext();
                    if (context != null) {
                        String packageName = context.getPackageName();
                        File logDir = getLogDirectory(context);

                        File[] logFile = logDir.listFiles();
                        if (logFile != null) {
                            // 20 * 24 * 60 * 60 * 1000L is 1,728,000,000 ms; the final long
                            // literal makes the last multiplication long, so larger day counts
                            // would not overflow int.
                            long oldestTime = System.currentTimeMillis() - day * 24 * 60 * 60 * 1000L;
                            for (File file : logFile) {
                                // Only names starting with the package name are considered; this
                                // covers the day files and the copies made by exportLog(Date),
                                // since both begin with that name.
                                if (file.getName().startsWith(packageName)) {
                                    // Age is judged by last-modified time, and each append updates
                                    // it, so a file still being written to within the window
                                    // stays.
                                    if (file.lastModified() < oldestTime) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 导出SD卡日志内容至指定文件夹，获取日志XXX_data.txt文件
     */
    public static void exportLog(Date now) {
        // Resolves the file for the day of now and writes a copy beside it.
        if (!logEnabled) {
            return;
        }
        File logDir = getLogDirectory(CommonMananger.getInstance().getContext());
        // Goes through the same cache as writeLog, so it names exactly the file writeLog uses for
        // that day.
        String logFileName = getLogFileName(CommonMananger.getInstance().getContext(), now);
        exportLog(logDir, logFileName);
    }

    /**
     * 导出SD卡日志内容至指定文件夹，获取日志XXX_data.txt文件
     *
     * @param path     文件目录
     * @param fileName 文件名
     */
    public static void exportLog(File path, String fileName) {
        // Copies fileName line by line, as writeLog wrote it in plain text, to
        // "<fileName>_data.txt" in the same directory, which is overwritten. All failures are
        // swallowed.
        if (!logEnabled) {
            return;
        }
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        // For a day file "pkg_anti_DAY.txt" the copy is "pkg_anti_DAY.txt_data.txt", because the
        // suffix is appended to the full name, extension included.
        String fileName_data = fileName + "_data.txt";
        try {
            inputStream = new FileInputStream(path + "/" + fileName);
            outputStream = new FileOutputStream(path + "/" + fileName_data);

            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            BufferedWriter writer = new BufferedWriter(outputStreamWriter);
            String temp = "";
            // readLine strips line endings, so each line is written back followed by "\n".
            while (reader.ready()) {
                temp = reader.readLine();
                writer.write(temp + "\n");
            }
            writer.flush();
            inputStream.close();
            reader.close();
            inputStreamReader.close();
            outputStream.close();
            writer.close();
            outputStreamWriter.close();
        } catch (FileNotFoundException e) {
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 清空日志内容
     */
    public static synchronized void clearLogText(Date now) {
        if (!logEnabled) {
            return;
        }
        File logDir = getLogDirectory(CommonMananger.getInstance()
                .getContext());
        String logFileName = getLogFileName(CommonMananger.getInstance().getContext(), now);
        FileOutputStream outputStream = null;
        try {
            // Opening without append truncates the day's file to zero length, and the empty write
            // adds nothing. Because this method is synchronized with writeLog, no append can
            // interleave with the truncation.
            outputStream = new FileOutputStream(logDir + "/" + logFileName);
            outputStream.write("".getBytes());
            outputStream.flush();
        } catch (Exception e) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Returns the day's file content, a fixed not-found message when the file is absent, the stack
     * trace text on other read failures, or an empty string when logging is off.
     */
    public static synchronized String getLogText(Date now) {
        if (!logEnabled) {
            return "";
        }
        File logDir = getLogDirectory(CommonMananger.getInstance().getContext());
        String logFileName = getLogFileName(CommonMananger.getInstance().getContext(), now);
        Log.i("getLogText", "getLogText fileName:" + logFileName);
        FileInputStream inputStream = null;
        StringBuilder logText = new StringBuilder();

        try {
            inputStream = new FileInputStream(logDir + "/" + logFileName);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            while (reader.ready()) {
                // readLine drops line breaks, so the returned text has the lines joined with no
                // separator.
                logText.append(reader.readLine());
            }
            inputStream.close();
            reader.close();
            inputStreamReader.close();
            return logText.toString();
        } catch (FileNotFoundException e) {
            // A missing file is reported as this fixed message, not as an empty string, so callers
            // can tell no file apart from an empty one.
            return "未找到对应的日志文件";
        } catch (Exception e) {
            // 读取失败时返回异常堆栈
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw, true);
            e.printStackTrace(pw);
            return sw.toString();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Builds "<package>_anti_<yyyyMMdd>.txt" and caches it per day; the Context is read only when
     * the day changes. Synchronized to keep lastDate and logFileName in step.
     */
    public static synchronized String getLogFileName(Context context, Date now) {
        String date = dateFormat.format(now);
        if (!date.equals(lastDate)) {
            lastDate = date;
            logFileName = context.getPackageName() + "_anti_" + date + ".txt";
        }
        return logFileName;
    }

    /**
     * Resolves the app-specific external "logs" directory and creates it if missing. Returns null
     * when there is no Context, or when getExternalFilesDir returns null because shared storage is
     * unavailable.
     */
    public static File getLogDirectory(Context context) {
        if (context == null) {
            return null;
        }
        File logDir = context.getExternalFilesDir("logs");
        if (logDir == null) {
            return null;
        }
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        return logDir;
    }
}
