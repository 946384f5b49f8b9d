/*
 * Describes a syndicate to create: an optional id and name, a size category, a type, a member list
 * and draw details. Only id and members have defaults, and members defaults to one member built
 * from an empty string.
 */
package cz.garrimex.loterie.cylalix.services.model.create.request

import app.model.draw.SyndicateSizeCategory
import cz.garrimex.loterie.ticket.syndicate.SyndicateType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSyndicateRequest(

  @Json(name = "id")
  val id: String? = null,

  @Json(name = "name")
  val name: String?,

  @Json(name = "size")
  val size: SyndicateSizeCategory,

  @Json(name = "type")
  val type: SyndicateType,

  @Json(name = "members")
  val members: List<MemberRequest> = listOf(MemberRequest("")),

  @Json(name = "drawSyndicate")
  val drawSyndicate: DrawSyndicateRequest,
)
