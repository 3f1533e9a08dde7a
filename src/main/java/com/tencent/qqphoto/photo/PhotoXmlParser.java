/*
 * Turns an XML photo list into PhotoInfo objects with an Android pull parser. A data start tag
 * opens a new PhotoInfo, the child tags inside it fill the matching fields by case-insensitive
 * name, and the closing data tag adds it to the result. Tags outside a data element are ignored
 * because no photo is open then. Malformed XML or a read error stops parsing and returns the
 * photos completed so far, never null.
 */
package com.tencent.qqphoto.photo;

import android.util.Log;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PhotoXmlParser
{
  /**
   * Returns a raw List holding only PhotoInfo elements; a data element still open when the
   * document ends is left out.
   */
  public static final List parsePhotoList(InputStream inputStream)
  {
    List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
    XmlPullParser parser = Xml.newPullParser();
    try
    {
      // The input stream is not closed here, so the caller keeps ownership of it.
      parser.setInput(inputStream, "utf-8");
      int eventType = parser.getEventType();
      PhotoInfo photo = null;
      // Each break below leaves the switch, not the loop, so parsing goes on with the next event.
      for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next())
      {
        switch (eventType)
        {
        case XmlPullParser.START_TAG:
        {
          String name = parser.getName();
          // each <data> element describes one photo
          if (name.equalsIgnoreCase("data"))
          {
            // A second data start tag before the first one closes replaces the unsaved photo,
            // which is then dropped.
            photo = new PhotoInfo();
          }
          if (photo != null)
          {
            if (name.equalsIgnoreCase("ret"))
            {
              // nextText reads the element's text and leaves the parser on its end tag, so the
              // loop's next() moves past it; the END_TAG case therefore only sees tags not read
              // this way, such as the closing data tag.
              photo.setRet(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("msg"))
            {
              photo.setMessage(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("albumid"))
            {
              try
              {
                // A non-integer value such as "abc" stores 0 instead of ending the parse, while an
                // element holding child tags makes nextText throw XmlPullParserException, which
                // does end it.
                photo.setAlbumId(Integer.parseInt(parser.nextText()));
                break;
              }
              catch (NumberFormatException e)
              {
                photo.setAlbumId(0);
                break;
              }
            }
            if (name.equalsIgnoreCase("frame"))
            {
              photo.setFrame(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("height"))
            {
              try
              {
                photo.setHeight(Integer.parseInt(parser.nextText()));
                break;
              }
              catch (NumberFormatException e)
              {
                photo.setHeight(0);
                break;
              }
            }
            if (name.equalsIgnoreCase("photoid"))
            {
              photo.setPhotoId(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("pictype"))
            {
              photo.setPicType(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("pre"))
            {
              photo.setPre(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("sloc"))
            {
              try
              {
                photo.setSloc(Integer.parseInt(parser.nextText()));
                break;
              }
              catch (NumberFormatException e)
              {
                photo.setSloc(0);
                break;
              }
            }
            if (name.equalsIgnoreCase("uin"))
            {
              photo.setUin(parser.nextText());
              break;
            }
            if (name.equalsIgnoreCase("url1"))
            {
              photo.setUrl1(parser.nextText());
              break;
            }
            // The last field has no break of its own; control reaches the shared break after the
            // block.
            if (name.equalsIgnoreCase("width"))
            {
              try
              {
                photo.setWidth(Integer.parseInt(parser.nextText()));
              }
              catch (NumberFormatException e)
              {
                photo.setWidth(0);
              }
            }
          }
          break;
        }
        case XmlPullParser.END_TAG:
          // Only a closing data tag with an open photo adds it, then clears photo so tags up to
          // the next data element are ignored.
          if (parser.getName().equalsIgnoreCase("data") && photo != null)
          {
            photos.add(photo);
            photo = null;
          }
          break;
        default:
          break;
        }
      }
      return photos;
    }
    catch (XmlPullParserException e)
    {
      Log.i("xml", e.toString());
      e.printStackTrace();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    // Reached only after an exception; the list keeps the photos added before it.
    return photos;
  }
}
