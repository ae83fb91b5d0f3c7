/*
 * Reads a text file of bracketed section headers, "entry = value" lines and ';' comments into an
 * ordered list of sections, each holding its parsed lines, and writes that list back to the same
 * file. Callers fetch values or walk a section's entries through first/next method pairs that
 * share the cursor fields, so a next call yields something only after a matching first call has
 * succeeded. Every write or remove rewrites the whole file from memory with flush and then
 * rebuilds it with refresh, which also ends any walk in progress. Section and entry names are
 * compared case-insensitively.
 */
package Gui.Frm;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.text.ParseException;
import java.util.ArrayList;

//class to access one file section-entry-value on a
//linewise basis
public class TaggedFileWrapper
{
  /**
   * Path that refresh reads from and flush truncates and rewrites.
   */
  private String m_filename;
  /**
   * Name of the section being walked; null means no walk is active, and both next methods then
   * return null.
   */
  private String m_currentSection;
  private String m_currentEntry;
  private String m_currentValue;
  /**
   * Position in the section's line list, comment lines included, of the entry the entry walk has
   * reached; -1 when no walk is active.
   */
  private int m_currentEntryIndex;
  /**
   * Occurrence number of the current entry that the value walk last returned; -1 before the first
   * lookup, so the pre-increment gives 0.
   */
  private int m_currentValueIndex;
  /**
   * _Section objects in file order; flush writes them back in this order.
   */
  private ArrayList m_sections = new ArrayList();

  //system dependent line separator character
  private static String lineSeparator = System.getProperty("line.separator");

  /**
   * One parsed line: a section header, an entry-value pair or a comment-only line; it is
   * non-static, so creating one needs an outer instance.
   */
  private class _Line
    {
    private String section;
    private String entry;
    private String value;
    private String comment;
    private String whitespaces; // whitespaces _after_ the entry on this line

    /**
     * Builds a line from its parts; a non-null comment gets a single space as separator, but
     * toString prints the comment only when it is non-empty.
     */
    public _Line(String _section,String _entry,String _value,String _comment)
      {
      section = _section;
      entry = _entry;
      value = _value;
      comment = _comment;
      whitespaces = comment == null ? "" : " ";
      }

    /**
     * Parses one raw line. Example: "key = a=b   ; note" gives comment " note", whitespaces "   ",
     * entry "key" and value "a=b".
     */
    public _Line(String line) throws ParseException
      {
      int startComment,endSection,startSection;
      int i;

      // Everything after the first ';' is the comment, so a value cannot contain ';'.
      startComment = line.indexOf(';');
      if( startComment != -1 )
        {
        comment = line.substring(startComment+1);
        // split line if not first character
        if( startComment > 0 )
          line = line.substring(0,startComment);
        else // its a comment line
          {
          // A line starting with ';' keeps only its comment; isEmpty is false when that comment
          // has text, so the line survives.
          section = null;
          entry = null;
          value = null;
          whitespaces = null;
          return;
          }
        }
      else
        comment = null;

      //extract whitespaces
      for( i = line.length() - 1; i >= 0; i-- )
        if( !Character.isWhitespace(line.charAt(i)) )
          break;
			// i stops at the last non-whitespace character, or at -1 for a blank line, in which
			// case the whole line is saved as whitespaces and line becomes "".
			if( i != line.length()-1 )
        {
        whitespaces = line.substring(i+1);
        line = line.trim();
        }
      else
        whitespaces = null;

      // try to find section stuff
      startSection = line.indexOf('[');
      endSection = line.indexOf(']');
      if( (startSection != -1 && endSection == -1) ||
          (startSection == -1 && endSection != -1) )
        throw new ParseException("format error: section brackets not matching",0);

      // For a header, only the text between the brackets becomes the section name.
      if( startSection != -1 && endSection != -1 )
        {
        section = line.substring(startSection+1,endSection);
        entry = null;
        value = null;
        }
      else
        section = null;

      // try to find entry = value
      int indexEqualsign = line.indexOf('=');
      // Splits at the first '=', so further '=' characters stay in the value.
      if( indexEqualsign != -1 )
        {
        entry = line.substring(0,indexEqualsign);
        value = line.substring(indexEqualsign+1);
	      }
      //trim the parts
      if( section != null )
        section = section.trim();
      if( entry != null )
        entry = entry.trim();
      if( value != null )
        value = value.trim();

      if( entry != null  && value == null )
        throw new ParseException("format error: entry-value pair not matching (entry = " + entry + ")",0);
      }

    public String getSection()
      {
      return section;
      }

    public String getEntry()
      {
      return entry;
      }

    public String getValue()
      {
      return value;
      }

    public String getComment()
      {
      return comment;
      }

    /**
     * Writes the line in normalized form: leading spaces and spacing around '=' are lost, and
     * trailing whitespace is kept only in front of a comment. A comment-only line has null
     * whitespaces and prints as ";" plus the comment.
     */
    public String toString()
      {
      String str = new String("");

      if( entry != null && entry.length() > 0 )
        str = entry + " = " + value;
      if( section != null && section.length() > 0 )
        str = "[" + section + "]";
      if( comment != null && comment.length() > 0 )
        str += (whitespaces != null ? whitespaces : "") + ";" + comment;

      return str;
      }

    public void dump()
      {
      System.out.println("section = '" + section + "' entry = '" + entry + "' value = '" + value + "' wsp = '" + whitespaces + "' comment = '" + comment + "'");
      }

    /**
     * "[]" gives an empty name, so it is not treated as a header; it is then empty and dropped by
     * _Section.add.
     */
    public boolean isSection()
      {
      return  section != null && section.length() != 0;
      }

    /**
     * True for blank lines; _Section.add drops these, so flush does not write them back.
     */
    public boolean isEmpty()
      {
      return  (section == null || section.length() == 0) &&
              (entry == null || entry.length() == 0) &&
              (value == null || value.length() == 0) &&
              (comment == null || comment.length() == 0);
      }

    public void set(String newValue)
      {
      value = newValue;
      }
    }

  /**
   * Body lines of one section; the header is kept apart in m_sectionLine, so indexes 0 and up
   * address body lines only.
   */
  private static class _Section extends ArrayList // _Line objects
    {
    private _Line m_sectionLine;

    //owner used to get _Line constructor, needed for the only non-static inner class
    private final TaggedFileWrapper owner;

    public _Section(TaggedFileWrapper owner,_Line line)
      {
      this.owner = owner;
      m_sectionLine = line;
      }

    public void dump()
      {
      int i;
      m_sectionLine.dump();
      for( i = 0; i < this.size(); i++ )
        ((_Line) this.get(i)).dump();
      }

    public String getName()
      {
      return m_sectionLine.getSection();
      }

    /**
     * Rejects empty lines and returns false for them instead of storing them.
     */
    public boolean add(Object obj)
      {
      _Line line = (_Line) obj;
      if( line.isEmpty() )
        return false; //don't add empty lines
      else
        return super.add(obj);
      }

    /**
     * Replaces the value of the first line whose entry matches, ignoring case; if none matches,
     * appends a new line at the end of the section.
     */
    public void set(String entry,String value)
      {
      int i;
      _Line line;

      for( i = 0; i < this.size(); i++ )
        {
        line = (_Line) this.get(i);
        if( line != null && line.getEntry() != null && entry.compareToIgnoreCase(line.getEntry()) == 0 )
          {
          line.set(value);
          break;
          }
        }
      // i equals size only when the loop ended without a match.
      if( i == size() )
        this.add(owner.new _Line("",entry,value,"")); //create a new line (pitty white-spaces are lost)
      }

    public String get(String entry,int index)
      {
      int nCurrent;
      int i;
      _Line line = null;

      for( i = nCurrent = 0; i < this.size(); i++ )
        {
        line = (_Line) this.get(i);
        if( line.getEntry() != null && entry.compareToIgnoreCase(line.getEntry()) == 0 )
          if( ++nCurrent > index )
            break;
        }
      return i < this.size() ? line.getValue() : null;
      }

    /**
     * Counts matches like get and removes only the index-th one; nothing changes if there are
     * fewer.
     */
    public void remove(String entry,int index)
      {
      int i;
      int nCurrent;

      for( i = nCurrent = 0; i < this.size(); i++ )
        {
        _Line line = (_Line) this.get(i);
        if( line.getEntry() != null && entry.compareToIgnoreCase(line.getEntry()) == 0 )
          if( ++nCurrent > index )
            {
            this.remove(i);
            break;
            }
        }
      }

    /**
     * Header line, each body line, then one blank line. The unnamed leading section has an empty
     * header, so the rewritten file starts with a blank line.
     */
    public String toString()
      {
      int i;
      String lines = new String(m_sectionLine.toString() + lineSeparator);

      for( i = 0; i < this.size(); i++ )
        lines += get(i).toString() + lineSeparator;
      lines += lineSeparator;

      return lines;
      }
    }

  //constructor
  public TaggedFileWrapper(String pathname) throws java.io.IOException,
                                                   ParseException,
                                                   FileNotFoundException
    {
    // -1 marks that no entry walk or value walk is active.
    m_currentEntryIndex = -1;
    m_currentValueIndex = -1;
	  m_filename = pathname;
    // Reads the file at once; a missing file or a line with only one bracket makes the constructor
    // throw.
    refresh();
    }

  /**
   * Rebuilds all sections from disk and clears the walk state. Lines before the first section
   * header go to a section without a name, so flush() writes them back.
   */
  private void refresh() throws java.io.IOException,
                                ParseException,
					                      FileNotFoundException
    {
    _Line parts;
    String line;
    _Section curSection = null;
    int i;

    m_currentSection = null;
    m_currentEntry = null;
    m_currentValue = null;
    m_sections.clear();

    // FileReader decodes with the platform default charset.
    LineNumberReader inStream = new LineNumberReader(new FileReader(m_filename));

    try
      {
      for( i = 0; ; )
        {
        line = inStream.readLine();
        if( line == null )
          break;
        parts = new _Line(line);
        // A header opens a new section; every following line goes into it until the next header.
        if( parts.isSection() )
          {
          curSection = new _Section(this,parts);
          m_sections.add(curSection);
          }
        else
          {
          if( curSection == null )
            m_sections.add(curSection = new _Section(this,new _Line("",null,null,null)));
          curSection.add(parts);
          }
        }
      }
    finally
      {
      inStream.close();
      }
    }

  //get first value of a given entry : tryes to find entry in given section
  public String getFirstValue(String tag,String entry)
    {
    // Looks up the first occurrence of entry in the first section named tag, and on success starts
    // a value walk for getNextValue.
    int i;
    _Section section;

    tag = tag.trim();
    entry = entry.trim();

    m_currentValueIndex = -1;
    for( i = 0; i < m_sections.size(); i++ )
      {
      section = (_Section) m_sections.get(i);
      if( tag.compareToIgnoreCase(section.getName()) == 0 )
        {
        // Only the first section with a matching name is searched.
        m_currentValue = section.get(entry,++m_currentValueIndex);
        break;
        }
      }
    if( i == m_sections.size() )
      m_currentValue = null;

    // An empty value counts as not found: the walk is reset, so getNextValue returns null.
    if( m_currentValue != null && m_currentValue.length() > 0 )
      {
      m_currentSection = tag;
      m_currentEntry = entry;
      m_currentValue = m_currentValue.trim(); // use clean string
      }
    else
      {
      m_currentValueIndex = -1;
      m_currentSection = null;
      m_currentEntry = null;
      }
    return m_currentValue;
    }

  //read next value of entry
  public String getNextValue()
    {
    int i;
    _Section section;

    // getFirstEntry also sets these fields, so a call after it reads that entry's occurrence at
    // m_currentValueIndex + 1.
    if( m_currentEntry == null || m_currentSection == null )
      return null;

    for( i = 0; i < m_sections.size(); i++ )
      {
      section = (_Section) m_sections.get(i);
      if( m_currentSection.compareToIgnoreCase(section.getName()) == 0 )
        {
        m_currentValue = section.get(m_currentEntry,++m_currentValueIndex);
        break;
        }
      }
    // Section.get returns null past the last occurrence, which ends the walk; an empty value is
    // returned here, unlike in getFirstValue.
    if( m_currentValue == null )
      {
      m_currentValueIndex = -1;
      m_currentSection = null;
      m_currentEntry = null;
      }
    else
      m_currentValue = m_currentValue.trim();
    return m_currentValue;
    }

  //index of the first line at or after index that holds an entry
  private static int skipComments(_Section section,int index)
    {
    // Skips lines without an entry. Example: lines ";c" and "a=1" with index 0 give 1.
    while( index < section.size() && ((_Line) section.get(index)).getEntry() == null )
      index++;
    return index;
    }

  //get first entry in a section
  public String getFirstEntry(String tag)
    {
    int i;
    _Section section;

    tag = tag.trim();
    m_currentEntryIndex = 0;

    for( i = 0; i < m_sections.size(); i++ )
      {
      section = (_Section) m_sections.get(i);
      // The skip runs only for a section whose name matches; if that section has no entry line,
      // the test fails and the result is null unless a later section with the same name matches.
      if( tag.compareToIgnoreCase(section.getName()) == 0 && (m_currentEntryIndex = skipComments(section,m_currentEntryIndex)) < section.size() )
          {
          m_currentEntry = ((_Line) section.get(m_currentEntryIndex)).getEntry();
          break;
          }
      }
    if( i == m_sections.size() )
      m_currentEntry = null;

    if( m_currentEntry != null && m_currentEntry.length() > 0 )
      {
      m_currentSection = tag;
      m_currentEntry = m_currentEntry.trim();
      m_currentValue = null; // not yet available
      }
    else
      {
      m_currentEntryIndex = -1;
      m_currentSection = null;
      m_currentEntry = null;
      m_currentValue = null;
      }
    return m_currentEntry;
    }

  //read next entry
  public String getNextEntry()
    {
    int i;
    _Section section;

    if( m_currentSection != null )
      {
      // Moves past the current line before skipping comments. Example: lines a=1, ";c", b=2: index
      // 0 becomes 1, the skip gives 2, and "b" is returned.
      m_currentEntryIndex++;
      for( i = 0; i < m_sections.size(); i++ )
        {
        section = (_Section) m_sections.get(i);
        if( m_currentSection.compareToIgnoreCase(section.getName()) == 0 && (m_currentEntryIndex = skipComments(section,m_currentEntryIndex)) < section.size() )
            {
            m_currentEntry = ((_Line) section.get(m_currentEntryIndex)).getEntry();
            break;
            }
        }
      if( i == m_sections.size() )
        m_currentEntry = null;
      }
    else
      m_currentEntry = null;

    if( m_currentEntry == null )
      {
      m_currentEntryIndex = -1;
      m_currentSection = null;
      m_currentEntry = null;
      m_currentValue = null;
      }
    else
      {
      m_currentEntry = m_currentEntry.trim();
      // The value is not read until a value method asks for it.
      m_currentValue = null; // not yet available
      }
    return m_currentEntry;
    }

  //overwrite if existing or create new entry-value pair
  // - if value is not given, remove the entry-value-pair
  // add new section if given not found
  public boolean writeValue(String section,String entry,String value) throws ParseException,IOException,FileNotFoundException
    {
    int i;
    _Section sec;

    if( section != null )
      section = section.trim();
    if( entry != null )
      entry = entry.trim();
    if( value != null )
      value = value.trim();

    // Values are trimmed first, so a value of only spaces becomes "" and is stored rather than
    // removed.
    if( value == null )
      {
      remove(section,entry,0); //remove first entry found (no multiple entry entries)
      flush();
      refresh();
      return true;
      }

    //set/add value
    for( i = 0; i < m_sections.size(); i++ )
      {
      sec = (_Section) m_sections.get(i);
      if( section.compareToIgnoreCase(sec.getName()) == 0 )
        {
        sec.set(entry,value);
        break;
        }
      }
    if( i == m_sections.size() )
      {
      // A missing section is appended at the end of the file with a "[name]" header built from
      // empty parts.
      sec = new _Section(this,new _Line(section,"","",""));
      sec.set(entry,value);
      m_sections.add(sec);
      }
    // Rewriting and reloading clear the cursor, so a walk in progress ends.
    flush();
    refresh();
    return true;
    }

  //remove specified entry from specified section
  //if no entry name is given the whole section is removed
  public void remove(String section,String entry,int index) throws ParseException,IOException,FileNotFoundException
    {
    int i;
    _Section sec;

    // index picks which occurrence of entry is removed, counted as in _Section.remove.
    section = section.trim();
    if( entry != null )
      entry = entry.trim();

    for( i = 0; i < m_sections.size(); i++ )
      {
      sec = (_Section) m_sections.get(i);
      if( section.compareToIgnoreCase(sec.getName()) == 0 )
	      {
	      // A null entry drops the whole section, header included.
	      if( entry == null )
          m_sections.remove(i);
        else
          {
          sec.remove(entry,index);
          // This also drops a header-only section even when no line matched.
          if( sec.size() == 0 ) //remove empty section
	          m_sections.remove(i);
          }
        // Only the first section with a matching name is affected.
        break;
        }
      }
    flush();
    refresh();
    }

  /**
   * Truncates the file and writes every section from memory, so blank lines and spacing come back
   * normalized as described in _Line.toString.
   */
  public void flush() throws IOException
    {
    int i;

    FileWriter out = new FileWriter(m_filename);
    String section;
    for( i = 0; i < m_sections.size(); i++ )
      {
      section = ((_Section) m_sections.get(i)).toString();
      out.write(section,0,section.length());
      }
    out.close();
    }

  /**
   * Prints every section's header and lines to standard output.
   */
  public void dump()
    {
    int i;

    for( i = 0; i < m_sections.size(); i++ )
      ((_Section) m_sections.get(i)).dump();
    }
  }
