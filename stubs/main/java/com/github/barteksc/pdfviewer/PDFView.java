// Stand-in for the PDF viewer's PDFView: keeps the file it is given and reports an unreadable or non-PDF file to onError on the main looper; renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PDFView extends View {
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public File getFile() {
        return file;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File source;
        private OnErrorListener onErrorListener;

        private Configurator(File source) {
            this.source = source;
        }

        /**
         * This setter and the ones after it up to spacing only return this and keep nothing, where
         * the library applies each option when the document loads.
         */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            this.onErrorListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public Configurator enableAntialiasing(boolean enable) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        /**
         * Unlike the library, which decodes and renders the pages, this only checks that the file
         * starts with the PDF signature.
         */
        public void load() {
            file = source;
            IOException error = null;
            byte[] head = new byte[4];
            try (FileInputStream in = new FileInputStream(source)) {
                if (in.read(head) == 4 && new String(head, "ISO-8859-1").equals("%PDF")) {
                    return;
                }
            } catch (IOException e) {
                error = e;
            }
            final Throwable t = error != null ? error : new IOException("not a PDF file");
            if (onErrorListener != null) {
                new Handler(Looper.getMainLooper()).post(() -> onErrorListener.onError(t));
            }
        }
    }
}
