/*
 * Reads a UTF-8 text asset line by line into a single StringBuilder.
 */
package zp.go;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Adconfig {
    /**
     * 读取 assets 中的文本文件（UTF-8），按行拼接返回
     */
    public static StringBuilder getContent(Context context, String name) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so each line gets a newline back: a file holding
                // "a\nb" yields "a\nb\n".
                text.append(line).append('\n');
            }
        } catch (Exception e) {
            // A missing asset or a read error is printed, and whatever was read so far is
            // returned, possibly empty.
            e.printStackTrace();
        }
        return text;
    }
}
