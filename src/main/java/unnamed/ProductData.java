/*
 * Value holder for a single product id, compared, hashed and printed by that id alone.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData( Integer num ) {
        this.productId = num ;
    }

    public static ProductData of( Integer num )
    {
        return new ProductData( num ) ;
    }

    public final Integer getProductId()
    {
        return this.productId ;
    }

    @Override
    public final boolean equals( Object obj )
    {
        if( obj == this )
        {
            return true ;
        }

        if( obj instanceof ProductData )
        {
            ProductData other = (ProductData) obj ;
            // equals and hashCode both call methods on productId, so it is expected to be
            // non-null.
            return this.productId.equals( other.productId ) ;
        }
        return false ;
    }

    @Override
    public final int hashCode( )
    {
        return this.productId.hashCode() ^ 1000003 ;
    }

    @Override
    public final String toString()
    {
        return "ProductData{productId=" + this.productId + "}" ;
    }
}
