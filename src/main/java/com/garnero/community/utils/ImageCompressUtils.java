package com.garnero.community.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 上传前压缩图片
 */
public class ImageCompressUtils {

    /**
     * 将图片压缩为 JPEG 写入 destPath，使其不超过 Constants.NORMAL_IMAGE_UPLOAD_LIMIT_SIZE（KB）。
     * The quality drops by 10 from 90 until the size fits or 10 is reached. Returns destPath, or the
     * original file's path when the picture cannot be read or written, so the result is never null.
     */
    public static String compress(File file, String destPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file.getAbsolutePath();
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > Constants.NORMAL_IMAGE_UPLOAD_LIMIT_SIZE && quality > 10) {
            quality -= 10;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destPath);
            baos.writeTo(out);
            return destPath;
        } catch (Exception e) {
            e.printStackTrace();
            return file.getAbsolutePath();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
