package unnamed;

/**
 * SI unit prefixes, from the largest to the smallest.
 */
public enum SiPrefix {

    yotta,

    zetta,

    exa,

    peta,

    tera,

    giga,

    mega,

    kilo,

    hecto,

    deca,

    /**
     * The unprefixed unit sits between deca and deci, keeping the descending order.
     */
    one,

    deci,

    centi,

    milli,

    micro,

    nano,

    pico,

    femto,

    atto,

    zepto,

    yocto
}
