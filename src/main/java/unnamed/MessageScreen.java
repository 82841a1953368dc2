package unnamed;

/**
 * Builds the game's message panels from a text with placeholders: '@' breaks the line, a line
 * starting with '*' is highlighted, each {s} takes the next textArgs string and each {i} the next
 * image item (ImageLayer or SpriteStrip), in order.
 */
public final class MessageScreen {

    private MessageScreen() {
    }

    /**
     * Every argument after text may be null. A placeholder with no argument left stays empty, so
     * a panel is always built.
     */
    public static ScrollPanel create(String title, String text, ObjectList textArgs, ObjectList images,
            MenuButton left, MenuButton right) {
        ObjectList items = new ObjectList();
        int argIndex = 0;
        int imageIndex = 0;
        String rest = text == null ? "" : text;
        while (rest != null) {
            String line;
            int end = rest.indexOf('@');
            if (end < 0) {
                line = rest;
                rest = null;
            } else {
                line = rest.substring(0, end);
                rest = rest.substring(end + 1);
            }
            boolean highlighted = line.startsWith("*");
            if (highlighted) {
                line = line.substring(1);
            }
            int mark;
            while ((mark = line.indexOf("{s}")) >= 0) {
                String arg = "";
                if (textArgs != null && argIndex < textArgs.size()) {
                    arg = String.valueOf(textArgs.get(argIndex++));
                }
                line = new StringBuffer(line.substring(0, mark)).append(arg).append(line.substring(mark + 3)).toString();
            }
            // A line that is only {i} becomes the image alone; text around an {i} becomes its own
            // lines above and below it.
            boolean hasImage = false;
            while ((mark = line.indexOf("{i}")) >= 0) {
                if (mark > 0) {
                    items.add(textItem(line.substring(0, mark), highlighted));
                }
                if (images != null && imageIndex < images.size()) {
                    items.add(images.get(imageIndex++));
                }
                hasImage = true;
                line = line.substring(mark + 3);
            }
            if (line.length() > 0 || !hasImage) {
                items.add(textItem(line, highlighted));
            }
        }
        Drawable[] drawables = new Drawable[items.size()];
        for (int i = 0; i < drawables.length; i++) {
            drawables[i] = (Drawable) items.get(i);
        }
        ScrollPanel panel = new ScrollPanel(title, drawables);
        panel.leftButton = left;
        panel.rightButton = right;
        return panel;
    }

    private static TextItem textItem(String line, boolean highlighted) {
        TextItem item = new TextItem(line, 1);
        if (highlighted) {
            item.setFont(FontHolder.highlightFont);
        }
        return item;
    }
}
