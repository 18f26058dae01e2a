// Replacement for ML Kit's recognized Text (see README): blocks of lines, as Tesseract found them.
package com.google.mlkit.vision.text;

import java.util.List;

public class Text {
    private final List<TextBlock> textBlocks;

    public Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;

        public Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
