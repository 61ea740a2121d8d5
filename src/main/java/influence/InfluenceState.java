/*
 * Declares the state tracked for one influence channel: its channel and influence type, a direct
 * id, arrays of indirect and last-received ids, caching and reset operations, and the resulting
 * session influence.
 */
package influence;

import influencemodel.ChannelType;
import influencemodel.InfluenceType;
import influencemodel.SessionInfluence;

import org.json.JSONArray;

public interface InfluenceState {

    public ChannelType getChannelType();

    public InfluenceType getInfluenceType();

    public void cacheState();

    public void resetAndInitInfluence();

    public JSONArray getIndirectIds();

    public void setIndirectIds(JSONArray indirectIds);

    public JSONArray getLastReceivedIds();

    public String getDirectId();

    public void setDirectId(String directId);

    public void saveLastId(String lastId);

    public void setInfluenceType(InfluenceType influenceType);

    public SessionInfluence getCurrentSessionInfluence();

    public String getIdTag();
}
