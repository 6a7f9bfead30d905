/*
 * Stores a fixed array of strings, long multi-line blocks mixed with entries of one character or
 * none, and builds a short text by concatenating twelve chosen entries in a fixed order. The text
 * is assembled anew on each call to buildString and depends only on the values currently held in
 * parts.
 */
package com.google.ads;

/**
 * Neither member is static, so callers need an instance to call buildString, and each instance has
 * its own parts field.
 */
public class StringTable {
	/**
	 * Holds thirty-one entries, indexed 0 to 30, and each multi-line entry is joined from literals
	 * at compile time. Positions matter because buildString reads by fixed index: inserting or
	 * removing an entry before index 15 shifts the later indices and silently changes the built
	 * text, while an index past 30 would throw ArrayIndexOutOfBoundsException.
	 */
	String[] parts = {
	"   8NTMDi9XLqK\n" +
	"     `^;_S~ba8o=\n" +
	"    !QHZBqnUjVAd\n" +
	"    #WAGS&-ocjzp\n" +
	"    #uhr-k^Skz'Z\n" +
	"    $jh]j-ThAFQ'\n" +
	"    %*&o%JecH[e6\n" +
	"    &x.Z{24/Y +%\n" +
	"    ')X~oDGU@7p:\n" +
	"    '+k?z%^'gR7T\n" +
	"    '}.=`.@pc{P!\n" +
	"    ( ACxx?pP@WY\n" +
	"    (9Pc@^ia>U[8\n" +
	"    )%k~x[B_/SdQ\n" +
	"    )*i5$eTX+ML_",
	
	"r",
	
	"c",
	
	"o",
	
	"\n" +
	"    *@b^%eVz HBR\n" +
	"    +&YYQ:*]ubPc\n" +
	"    ++#GWnh6E?:)\n" +
	"    +v+FYi{~a)_]\n" +
	"    ,'Y8r{FZ(}XC\n" +
	"    ,4;S>, '`#(=\n" +
	"    .%xo m/>S#ds\n" +
	"    .er8MAox#nkH\n" +
	"    /u*tqk y},B.\n" +
	"    3%@-f'Zq6k+:\n" +
	"    5%/33{] hh 7\n" +
	"    7Qbj),shKvce\n" +
	"    :+CH3o@]2H{d\n" +
	"    :,$&XR*'/Ek?\n" +
	"    :6qfW}XYmXXp\n" +
	"    :9A.#z2Nc#=:\n" +
	"    :x3S_NPTY.5v\n" +
	"    :zV~?3J-v}4-\n" +
	"    =d-_n7c9QHqC\n" +
	"    ?7'QNxBg8As$\n" +
	"    @>U~;DL6Xw&R\n" +
	"    Bak-{#GDBJP7\n" +
	"    C4/YLKP#$e24\n" +
	"    C8-Pdx-R5L~`\n" +
	"    D?uGH,:@%/96\n" +
	"    DptSAq5r>)3v\n" +
	"    FA5'NfC_jd`(\n" +
	"    FG!Rj8?N+5D+\n" +
	"    FZ;P%!`H/X*J\n" +
	"    Jxdt8 EK2`nR\n" +
	"    J{-ade*SD]9,\n" +
	"    J}y(PKd5M&QF\n" +
	"    LRs(y}puf}%[\n" +
	"    M$7{s~LX&tSz\n" +
	"    NPkjm:&X-AE9\n" +
	"    PVhPQucf='za\n",
	
	"s",
	
	"\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/\n" +
	"    Yd}Ngj 88YQr\n" +
	"    Y{pr.]2vMN{=\n" +
	"    ]*tJ_ad5yAK$\n" +
	"    ^dM-{9yg:$U)\n" +
	"    _7)oihKNU^_Y\n" +
	"    `N+=! 42Lta^\n" +
	"    `hwB-M=U]Y_}\n" +
	"    `pm9@ztJy2d'\n" +
	"    b(Zdu+Di-`+{\n" +
	"    b.d8>RuF/G{m\n" +
	"    c+v~$:p9?5T$\n" +
	"    djJd~?f>@}}q\n" +
	"    e/s?b;s?$9$.\n" +
	"    J{-ade*SD]9,\n" +
	"    J}y(PKd5M&QF\n" +
	"    LRs(y}puf}%[\n" +
	"    M$7{s~LX&tSz\n" +
	"    NPkjm:&X-AE9\n" +
	"    PVhPQucf='za\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/",
	
	"w",
	
	"\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/\n" +
	"    Yd}Ngj 88YQr\n" +
	"    Y{pr.]2vMN{=\n" +
	"    ]*tJ_ad5yAK$\n" +
	"    ^dM-{9yg:$U)\n" +
	"    _7)oihKNU^_Y\n" +
	"    `N+=! 42Lta^\n" +
	"    `hwB-M=U]Y_}\n" +
	"    `pm9@ztJy2d'\n" +
	"    b(Zdu+Di-`+{\n" +
	"    b.d8>RuF/G{m\n" +
	"    c+v~$:p9?5T$\n" +
	"    djJd~?f>@}}q\n" +
	"    e/s?b;s?$9$.\n" +
	"    J{-ade*SD]9,\n" +
	"    J}y(PKd5M&QF\n" +
	"    LRs(y}puf}%[\n" +
	"    M$7{s~LX&tSz\n" +
	"    NPkjm:&X-AE9\n" +
	"    PVhPQucf='za\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/",
	
	"d",
	
	"\n" +
	"    PVhPQucf='za\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/\n" +
	"    Yd}Ngj 88YQr\n" +
	"    Y{pr.]2vMN{=\n" +
	"    ]*tJ_ad5yAK$\n" +
	"    ^dM-{9yg:$U)\n" +
	"    _7)oihKNU^_Y\n" +
	"    `N+=! 42Lta^\n" +
	"    `hwB-M=U]Y_}\n" +
	"    `pm9@ztJy2d'\n" +
	"    b(Zdu+Di-`+{\n" +
	"    b.d8>RuF/G{m\n" +
	"    c+v~$:p9?5T$\n" +
	"    djJd~?f>@}}q\n" +
	"    e/s?b;s?$9$.\n" +
	"    fNRW]R5*(Q!K\n" +
	"    fcdgvd[!iG&7\n" +
	"    g9-qt*Z~k(L4\n" +
	"    i:myLe{gPiz.\n" +
	"    iBWgvi`X3CFP\n" +
	"    iK#Yp{}:LYA#\n" +
	"    it2$)'k':8t~\n" +
	"    j-kBH?vbZe*w\n" +
	"    j^#E'_Fr*g@j\n" +
	"    k?RVv4t}-w/:\n" +
	"    mEddt!9L*-H}\n" +
	"    o_&,o7Tn_ZHp\n" +
	"    p8&h.@3ZyC@.\n" +
	"    pUC?/>w~^yxS\n" +
	"    fNRW]R5*(Q!K\n" +
	"    fcdgvd[!iG&7\n" +
	"    g9-qt*Z~k(L4\n" +
	"    i:myLe{gPiz.\n" +
	"    iBWgvi`X3CFP\n" +
	"    iK#Yp{}:LYA#\n" +
	"    it2$)'k':8t~\n" +
	"    j-kBH?vbZe*w\n" +
	"    j^#E'_Fr*g@j\n" +
	"    k?RVv4t}-w/:\n" +
	"    mEddt!9L*-H}\n" +
	"    o_&,o7Tn_ZHp\n" +
	"    p8&h.@3ZyC@.\n" +
	"    pUC?/>w~^yxS\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e",
	
	"l",
	
	"\n" +
	"    PVhPQucf='za\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/\n" +
	"    Yd}Ngj 88YQr\n" +
	"    Y{pr.]2vMN{=\n" +
	"    ]*tJ_ad5yAK$\n" +
	"    ^dM-{9yg:$U)\n" +
	"    _7)oihKNU^_Y\n" +
	"    `N+=! 42Lta^\n" +
	"    `hwB-M=U]Y_}\n" +
	"    `pm9@ztJy2d'\n" +
	"    b(Zdu+Di-`+{\n" +
	"    b.d8>RuF/G{m\n" +
	"    c+v~$:p9?5T$\n" +
	"    djJd~?f>@}}q\n" +
	"    e/s?b;s?$9$.\n" +
	"    fNRW]R5*(Q!K\n" +
	"    fcdgvd[!iG&7\n" +
	"    g9-qt*Z~k(L4\n" +
	"    i:myLe{gPiz.\n" +
	"    iBWgvi`X3CFP\n" +
	"    iK#Yp{}:LYA#\n" +
	"    it2$)'k':8t~\n" +
	"    j-kBH?vbZe*w\n" +
	"    j^#E'_Fr*g@j\n" +
	"    k?RVv4t}-w/:\n" +
	"    mEddt!9L*-H}\n" +
	"    o_&,o7Tn_ZHp\n" +
	"    p8&h.@3ZyC@.\n" +
	"    pUC?/>w~^yxS\n" +
	"    fNRW]R5*(Q!K\n" +
	"    fcdgvd[!iG&7\n" +
	"    g9-qt*Z~k(L4\n" +
	"    i:myLe{gPiz.\n" +
	"    iBWgvi`X3CFP\n" +
	"    iK#Yp{}:LYA#\n" +
	"    it2$)'k':8t~\n" +
	"    j-kBH?vbZe*w\n" +
	"    j^#E'_Fr*g@j\n" +
	"    k?RVv4t}-w/:\n" +
	"    mEddt!9L*-H}\n" +
	"    o_&,o7Tn_ZHp\n" +
	"    p8&h.@3ZyC@.\n" +
	"    pUC?/>w~^yxS\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e",
	
	"i",
	
	"",
	
	"g",
	
	"\n" +
	"    PVhPQucf='za\n" +
	"    PeV2j82h};hG\n" +
	"    Rw(Yw Ts'Rsa\n" +
	"    USbHexv&/:?m\n" +
	"    U`YV{{>&7v'[\n" +
	"    U{)/4wz{,eqU\n" +
	"    XW+mrtwh#)o/\n" +
	"    Yd}Ngj 88YQr\n" +
	"    Y{pr.]2vMN{=\n" +
	"    ]*tJ_ad5yAK$\n" +
	"    ^dM-{9yg:$U)\n" +
	"    _7)oihKNU^_Y\n" +
	"    `N+=! 42Lta^\n" +
	"    `hwB-M=U]Y_}\n" +
	"    `pm9@ztJy2d'\n" +
	"    b(Zdu+Di-`+{\n" +
	"    b.d8>RuF/G{m\n" +
	"    c+v~$:p9?5T$\n" +
	"    djJd~?f>@}}q\n" +
	"    e/s?b;s?$9$.\n" +
	"    fNRW]R5*(Q!K\n" +
	"    fcdgvd[!iG&7\n" +
	"    g9-qt*Z~k(L4\n" +
	"    i:myLe{gPiz.\n" +
	"    iBWgvi`X3CFP\n" +
	"    iK#Yp{}:LYA#\n" +
	"    it2$)'k':8t~\n" +
	"    j-kBH?vbZe*w\n" +
	"    j^#E'_Fr*g@j\n" +
	"    k?RVv4t}-w/:\n" +
	"    mEddt!9L*-H}\n" +
	"    o_&,o7Tn_ZHp\n" +
	"    p8&h.@3ZyC@.\n" +
	"    pUC?/>w~^yxS\n" +
	"    fNRW]R5*(Q!K\n" +
	"    fcdgvd[!iG&7\n" +
	"    g9-qt*Z~k(L4\n" +
	"    i:myLe{gPiz.\n" +
	"    iBWgvi`X3CFP\n" +
	"    iK#Yp{}:LYA#\n" +
	"    it2$)'k':8t~\n" +
	"    j-kBH?vbZe*w\n" +
	"    j^#E'_Fr*g@j\n" +
	"    k?RVv4t}-w/:\n" +
	"    mEddt!9L*-H}\n" +
	"    o_&,o7Tn_ZHp\n" +
	"    p8&h.@3ZyC@.\n" +
	"    pUC?/>w~^yxS\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e    ",
	
	"h",
	
	"\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e^[%fm\n" +
	"    r)FEeReDZ#d}\n" +
	"    r373-7qbZ'U`\n" +
	"    t})SQHR8~jEZ\n" +
	"    uG{b)=?ARg:L\n" +
	"    v7HT)`]kAfF8\n" +
	"    w{'[dr&yi38r\n" +
	"    y4D#HydYk@P8\n" +
	"    y9w %$vgh{tu\n" +
	"    ych V>ae Q>E\n" +
	"    yuDC5*dW]abw\n" +
	"    {uyD~RPuEyJ]\n" +
	"    }@tt&LGP,,uF\n" +
	"    }SQbJG}T~Ny}\n" +
	"\n" +
	"\n" +
	"    ?1r7B4%0@(Oq\n" +
	"    ~|**@T,dOD-Z\n" +
	"    xXum/Dnyez#~\n" +
	"    SCB/!9pald'+\n" +
	"    +KIAhg^i?kEW\n" +
	"    bqIuMDw4,n3%\n" +
	"    Q4Y!aBa1NaC(\n" +
	"    ^0N!y3oVXtW@\n" +
	"    HIs?4Q]G6KNA\n" +
	"    9zMTeso#z_Me\n" +
	"    (3py|DW`}X(]\n" +
	"    ?>vyjz6$QH{b\n" +
	"    Va**{1MDvPg3\n" +
	"    yOgh{kZA-,*F\n" +
	"    op$/]vNg|LD?\n" +
	"    ]G=B;^qyShdW\n" +
	"    VDdi/%Zs_PhK\n" +
	"    u~Id4^rnp-f2\n" +
	"    ?mTR6vBbt7K)\n" +
	"    6`vh?IFm6ox|\n" +
	"    Jg77O2Z!p)r*\n" +
	"    TRhcH!:5GErC\n" +
	"    k*=Ob7H$/_HV\n" +
	"    >ps,eU}w/x>9\n" +
	"    ?P+Z>B&*iVD=\n" +
	"    o'6UXLP5^_qv\n" +
	"    v6~]#uR(Lsvw\n" +
	"    wd>cxhVj6TnJ\n" +
	"    F?|3u$ZG6B5}\n" +
	"    FYzpI.$t/U%E\n" +
	"    k=,(`t.*H-3k\n" +
	"    Mz['*mi2u5SA\n" +
	"    [LLfZDOHuxmA\n" +
	"    K@:_yX)J81lH\n" +
	"    hvf`}",
	
	"t",
	
	"",
	
	"e",
	
	"\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e^[%fm\n" +
	"    r)FEeReDZ#d}\n" +
	"    r373-7qbZ'U`\n" +
	"    t})SQHR8~jEZ\n" +
	"    uG{b)=?ARg:L\n" +
	"    v7HT)`]kAfF8\n" +
	"    w{'[dr&yi38r\n" +
	"    y4D#HydYk@P8\n" +
	"    y9w %$vgh{tu\n" +
	"    ych V>ae Q>E\n" +
	"    yuDC5*dW]abw\n" +
	"    {uyD~RPuEyJ]\n" +
	"    }@tt&LGP,,uF\n" +
	"    }SQbJG}T~Ny}\n" +
	"\n" +
	"\n" +
	"    ?1r7B4%0@(Oq\n" +
	"    ~|**@T,dOD-Z\n" +
	"    xXum/Dnyez#~\n" +
	"    SCB/!9pald'+\n" +
	"    +KIAhg^i?kEW\n" +
	"    bqIuMDw4,n3%\n" +
	"    Q4Y!aBa1NaC(\n" +
	"    ^0N!y3oVXtW@\n" +
	"    HIs?4Q]G6KNA\n" +
	"    9zMTeso#z_Me\n" +
	"    (3py|DW`}X(]\n" +
	"    ?>vyjz6$QH{b\n" +
	"    Va**{1MDvPg3\n" +
	"    yOgh{kZA-,*F\n" +
	"    op$/]vNg|LD?\n" +
	"    ]G=B;^qyShdW\n" +
	"    VDdi/%Zs_PhK\n" +
	"    u~Id4^rnp-f2\n" +
	"    ?mTR6vBbt7K)\n" +
	"    6`vh?IFm6ox|\n" +
	"    Jg77O2Z!p)r*\n" +
	"    TRhcH!:5GErC\n" +
	"    k*=Ob7H$/_HV\n" +
	"    >ps,eU}w/x>9\n" +
	"    ?P+Z>B&*iVD=\n" +
	"    o'6UXLP5^_qv\n" +
	"    v6~]#uR(Lsvw\n" +
	"    wd>cxhVj6TnJ\n" +
	"    F?|3u$ZG6B5}\n" +
	"    FYzpI.$t/U%E\n" +
	"    k=,(`t.*H-3k\n" +
	"    Mz['*mi2u5SA\n" +
	"    [LLfZDOHuxmA\n" +
	"    K@:_yX)J81lH\n" +
	"    hvf`}",
	
	"l",
	
	"\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e^[%fm\n" +
	"    r)FEeReDZ#d}\n" +
	"    r373-7qbZ'U`\n" +
	"    t})SQHR8~jEZ\n" +
	"    uG{b)=?ARg:L\n" +
	"    v7HT)`]kAfF8\n" +
	"    w{'[dr&yi38r\n" +
	"    y4D#HydYk@P8\n" +
	"    y9w %$vgh{tu\n" +
	"    ych V>ae Q>E\n" +
	"    yuDC5*dW]abw\n" +
	"    {uyD~RPuEyJ]\n" +
	"    }@tt&LGP,,uF\n" +
	"    }SQbJG}T~Ny}\n" +
	"\n" +
	"\n" +
	"    ?1r7B4%0@(Oq\n" +
	"    ~|**@T,dOD-Z\n" +
	"    xXum/Dnyez#~\n" +
	"    SCB/!9pald'+\n" +
	"    +KIAhg^i?kEW\n" +
	"    bqIuMDw4,n3%\n" +
	"    Q4Y!aBa1NaC(\n" +
	"    ^0N!y3oVXtW@\n" +
	"    HIs?4Q]G6KNA\n" +
	"    9zMTeso#z_Me\n" +
	"    (3py|DW`}X(]\n" +
	"    ?>vyjz6$QH{b\n" +
	"    Va**{1MDvPg3\n" +
	"    yOgh{kZA-,*F\n" +
	"    op$/]vNg|LD?\n" +
	"    ]G=B;^qyShdW\n" +
	"    VDdi/%Zs_PhK\n" +
	"    u~Id4^rnp-f2\n" +
	"    ?mTR6vBbt7K)\n" +
	"    6`vh?IFm6ox|\n" +
	"    Jg77O2Z!p)r*\n" +
	"    TRhcH!:5GErC\n" +
	"    k*=Ob7H$/_HV\n" +
	"    >ps,eU}w/x>9\n" +
	"    ?P+Z>B&*iVD=\n" +
	"    o'6UXLP5^_qv\n" +
	"    v6~]#uR(Lsvw\n" +
	"    wd>cxhVj6TnJ\n" +
	"    F?|3u$ZG6B5}\n" +
	"    FYzpI.$t/U%E\n" +
	"    k=,(`t.*H-3k\n" +
	"    Mz['*mi2u5SA\n" +
	"    [LLfZDOHuxmA\n" +
	"    K@:_yX)J81lH\n" +
	"    hvf`}",
	
	"a",
	
	"",
	
	"b",
	
	".",
	
	"y",
	
	"\n" +
	"    q$T>&LN};yPN\n" +
	"    q>F`[)4KBsDF\n" +
	"    qyH^-_e^[%fm\n" +
	"    r)FEeReDZ#d}\n" +
	"    r373-7qbZ'U`\n" +
	"    t})SQHR8~jEZ\n" +
	"    uG{b)=?ARg:L\n" +
	"    v7HT)`]kAfF8\n" +
	"    w{'[dr&yi38r\n" +
	"    y4D#HydYk@P8\n" +
	"    y9w %$vgh{tu\n" +
	"    ych V>ae Q>E\n" +
	"    yuDC5*dW]abw\n" +
	"    {uyD~RPuEyJ]\n" +
	"    }@tt&LGP,,uF\n" +
	"    }SQbJG}T~Ny}\n" +
	"\n" +
	"\n" +
	"    ?1r7B4%0@(Oq\n" +
	"    ~|**@T,dOD-Z\n" +
	"    xXum/Dnyez#~\n" +
	"    SCB/!9pald'+\n" +
	"    +KIAhg^i?kEW\n" +
	"    bqIuMDw4,n3%\n" +
	"    Q4Y!aBa1NaC(\n" +
	"    ^0N!y3oVXtW@\n" +
	"    HIs?4Q]G6KNA\n" +
	"    9zMTeso#z_Me\n" +
	"    (3py|DW`}X(]\n" +
	"    ?>vyjz6$QH{b\n" +
	"    Va**{1MDvPg3\n" +
	"    yOgh{kZA-,*F\n" +
	"    op$/]vNg|LD?\n" +
	"    ]G=B;^qyShdW\n" +
	"    VDdi/%Zs_PhK\n" +
	"    u~Id4^rnp-f2\n" +
	"    ?mTR6vBbt7K)\n" +
	"    6`vh?IFm6ox|\n" +
	"    Jg77O2Z!p)r*\n" +
	"    TRhcH!:5GErC\n" +
	"    k*=Ob7H$/_HV\n" +
	"    >ps,eU}w/x>9\n" +
	"    ?P+Z>B&*iVD=\n" +
	"    o'6UXLP5^_qv\n" +
	"    v6~]#uR(Lsvw\n" +
	"    wd>cxhVj6TnJ\n" +
	"    F?|3u$ZG6B5}\n" +
	"    FYzpI.$t/U%E\n" +
	"    k=,(`t.*H-3k\n" +
	"    Mz['*mi2u5SA\n" +
	"    [LLfZDOHuxmA\n" +
	"    K@:_yX)J81lH\n" +
	"    hvf`}"};
	
	// Assembles the text from the single-letter entries of the table
	public String buildString() {
		// Reads indices 2, 1, 3, 5, 5, 7, 3, 1, 9, 11, 13 and 15, each of which holds exactly one
		// character, so with the array as declared the result is twelve characters long. Indices
		// 1, 3 and 5 are each read twice: index 1 gives the second and eighth characters, index 3
		// the third and seventh, and index 5 the fourth and fifth.
		return parts[2] + parts[1] + parts[3] + parts[5] + parts[5] + parts[7] + parts[3] + parts[1] + parts[9] + parts[11] + parts[13] + parts[15];
	}
	
}
