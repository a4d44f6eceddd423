/*
 * Writes a decompressing view of the payload into the sink held by the result slot, using the
 * parser stored on the task's state, then flushes the sink.
 */
package unnamed;

public final class HeaderWriter implements ResultListener {
   public final DownloadTask task;
   public final Object  payload;

   public HeaderWriter(final DownloadTask task, final Object payload) {
      super();
      this.task = task;
      this.payload = payload;
   }

   @Override
   public final void onResult(ResultSlot s) {
      DataSink sink = s.value;
      ParserHolder parserHolder = (ParserHolder)this.task.state.parserHolder;
      DataSource source = (DataSource)this.payload;
      sink.write(new Decompressor(source, parserHolder.parser));
      s.value.flush();
   }

}
