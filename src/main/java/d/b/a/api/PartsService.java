package d.b.a.api;

import com.garviren.spac_pro.model.Data;

import f.a.o;

import i.P;

import l.c.a_2;
import l.c.e_2;
import l.c.l_2;
import l.c.m;
import l.c.p;
import l.c.t;

/**
 * Paths are relative to the base set in RetrofitFactory; each {id} is filled from the parameter
 * annotated with the same name.
 */
public interface PartsService {
    @e_2("export/{id}")
    @t
    o<P> downloadExport(@p("id") String id);

    @e_2("parts")
    o<Data.AllPartsResponse> getParts();

    @e_2("parts/{id}")
    o<Data.PartsResponse> getPart(@p("id") String id);

    @e_2("scanned")
    o<Data.AllScannedResponse> getScanned();

    @m("parts/{id}")
    o<Data.GeneralResponse> updatePart(@p("id") String id, @a_2 Data.Parts parts);

    @l_2("parts")
    o<Data.GeneralResponse> uploadParts(@a_2 Data.Parts parts);

    @l_2("scanned")
    o<Data.GeneralResponse> uploadScanned(@a_2 Data.Scanned scanned);
}
