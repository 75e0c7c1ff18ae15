/*
 * Combines several entries reported for the same model element into one. Messages are joined line
 * by line, the inspection comes from the first entry, and underline and style are each taken from
 * the entry whose getType value is highest.
 */
package solvitix.model.inspection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultipleInspectionResultEntry implements InspectionResultEntry {
   private final List<InspectionResultEntry> entries = new ArrayList<InspectionResultEntry>(3);

   public MultipleInspectionResultEntry(InspectionResultEntry... entries) {
      this.entries.addAll(Arrays.asList(entries));
   }

   public void addEntry(InspectionResultEntry entry) {
      entries.add(entry);
   }

   public String getMessage() {
      StringBuilder builder = new StringBuilder();
      for(InspectionResultEntry entry: entries){
         // A newline is added only between messages, so a single entry's message comes back
         // unchanged.
         if (builder.length() > 0) builder.append('\n');
         builder.append(entry.getMessage());
      }
      return builder.toString();
   }

   public AbstractInspection<?, ?, ?> getInspection() {
      // This is null when there are no entries, as when the constructor gets no arguments.
      return entries.isEmpty()?null:entries.get(0).getInspection();
   }

   public InspectionResultScheme.Underline getUnderline() {
      InspectionResultScheme.Underline current = InspectionResultScheme.Underline.NONE;
      int currentPriority = 0;
      for(InspectionResultEntry entry: entries) {
         int newValue = entry.getUnderline().getType();
         // Strict greater-than keeps the earliest entry on ties, and a type of zero or below never
         // displaces NONE; for example, types 1, 3, 3 select the second entry.
         if (newValue > currentPriority){
            currentPriority = newValue;
            current = entry.getUnderline();
         }
      }
      return current;
   }

   public InspectionResultScheme.TextStyle getStyle() {
      InspectionResultScheme.TextStyle currentTextStyle = InspectionResultScheme.TextStyle.DEFAULT;
      int currentPriority = 0;
      for(InspectionResultEntry entry: entries) {
         int newValue = entry.getStyle().getType();
         if (newValue > currentPriority){
            currentPriority = newValue;
            currentTextStyle = entry.getStyle();
         }
      }
      return currentTextStyle;
   }
}
