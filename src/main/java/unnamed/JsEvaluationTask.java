/*
 * Runnable that, when run, evaluates its stored script in the holder's web view and discards any
 * result; every mode value takes the same path.
 */
package unnamed;

public final class JsEvaluationTask implements Runnable
{
    public final int mode ;
    public final String script ;

    public final WebViewHolder holder ;

    public JsEvaluationTask( WebViewHolder webViewHolder, String script, int i )
    {
        mode = i ;
        this.holder = webViewHolder ;
        this.script = script ;
    }

    @Override
    public final void run()
    {
        switch( mode )
        {
            case 0:
                this.holder.container.webView.evaluateJavascript( this.script, null ) ;
                return ;
            default:
                this.holder.container.webView.evaluateJavascript( this.script, null ) ;
        }
    }
}
