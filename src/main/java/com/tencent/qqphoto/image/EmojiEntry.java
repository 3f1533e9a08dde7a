package com.tencent.qqphoto.image;

/**
 * One face of the smiley table. Its text form is "[em]e" + (id + 100) + "[/em]", the markup that
 * EmojiTable.parseFaceResourceId reads back, and its picture is the smiley drawable at resOffset
 * from the first one. The name is the face's label; nothing shows it.
 */
public final class EmojiEntry
{
    /**
     * The face number, which is also its key in EmojiTable.emojis.
     */
    public final int id;
    /**
     * A hidden entry only pads the last face page; it shows no picture and takes no click.
     */
    public final boolean hidden;
    /**
     * Offset from the first smiley drawable id.
     */
    public final int resOffset;

    public EmojiEntry(int id, String name, boolean hidden, int resOffset)
    {
        this.id = id;
        this.hidden = hidden;
        this.resOffset = resOffset;
    }

    /**
     * The text inserted into a comment, e.g. "[em]e112[/em]" for face 12.
     */
    @Override
    public final String toString()
    {
        return "[em]e" + (id + 100) + "[/em]";
    }
}
